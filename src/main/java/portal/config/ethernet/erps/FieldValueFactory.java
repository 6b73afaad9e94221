package portal.config.ethernet.erps;

import portal.publishers.ValueCell;

import unnamed.FkResolver2;
import unnamed.Scope;

import syviza.definition.ObjectDef;

/**
 * Resolves to the cell of one field in the scope of the selected node; the scope is already moved
 * to that node, so the selection cell is not read here.
 */
final class FieldValueFactory implements FkResolver2
{
    private final ObjectDef field;

    FieldValueFactory(ObjectDef field, ValueCell selection)
    {
        this.field = field;
    }

    public final Object resolve(Scope scope)
    {
        return scope.scalarAll(field);
    }
}
