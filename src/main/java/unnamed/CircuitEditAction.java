package unnamed;

import portal.publishers.ChoosableTable;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

/**
 * The circuit edit action of a scope: a cell holding a new edit action for the scope's
 * connectables each time that table changes.
 */
final class CircuitEditAction
{
    static ValueCell createFor(Scope scope)
    {
        final ChoosableTable connectables = PublisherUtil.connectablesOf(scope);
        return new OperationNode(new EditCircuitsActionOperation(connectables), connectables);
    }

    private CircuitEditAction()
    {
    }
}
