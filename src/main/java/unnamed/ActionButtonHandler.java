package unnamed;

import syviza.definition.MibDefinitions;

/**
 * The button of a row in the action table: selects that row's action.
 */
final class ActionButtonHandler implements Callback
{
    private TabbedPageBuilder builder;

    ActionButtonHandler(TabbedPageBuilder builder)
    {
        this.builder = builder;
    }

    public final void accept(TableCell cell)
    {
        Object action = this.builder.sectionFactory.getActionTable().getValue(cell.getRow(), MibDefinitions.actionTrigger);
        this.builder.sectionFactory.getSelectedAction().setValue(action);
    }
}
