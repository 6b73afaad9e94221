package portal.config.ethernet.erps;

import portal.publishers.ValueCell;

import unnamed.FkResolver2;
import unnamed.Scope;

import syviza.definition.ObjectDef;

/**
 * Resolves to the cell of one field in the scope of the selected node. The default value is handed
 * to the publish context beside this factory, which gives it in place of a missing value.
 */
final class DefaultedFieldValueFactory implements FkResolver2
{
    private final ObjectDef field;
    private final Object defaultValue;

    DefaultedFieldValueFactory(ObjectDef field, Object defaultValue, ValueCell selection)
    {
        this.field = field;
        this.defaultValue = defaultValue;
    }

    public final Object resolve(Scope scope)
    {
        return scope.scalarAll(field);
    }
}
