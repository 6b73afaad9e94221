/*
 * Converts a scope into a permissions publisher and reads values back from it. createSource
 * returns a publisher only when the scope's resolved context reports a consistent mode and a
 * protected secondary device type, and null otherwise. extractValue lists the defaultPublisher
 * column of every row.
 */
package unnamed;

import java.util.ArrayList;
import portal.publishers.Converter;
import portal.publishers.Stateful;
import portal.publishers.Table;
import wmt.common.framework.ComponentPermissions;

final class SourceFactory3
    implements Converter
{

    private ComponentRegistry lookup;

    SourceFactory3(ComponentRegistry registry)
    {
        lookup = registry;
    }

    public final Stateful createSource(Scope scope)
    {
        StatusPresenter presenter;
        // Both conditions must hold; the context is resolved from the scope's own scope value.
        if((presenter = lookup.resolveContext(scope.getScope().getAd())).isModeConsistent() && ComponentPermissions.isProtectedType(presenter.getSecondaryDevice()))
            return ComponentPermissions.createPublisher(scope);
        else
            return null;
    }

    public final Object extractValue(Stateful source)
    {
        Table table = (Table)source;
        ArrayList values = new ArrayList();
        // Values keep row order, and an empty table gives an empty list.
        for(int i = 0; i < table.size2(); i++)
            values.add(table.getValue(i, ComponentPermissions.defaultPublisher));

        return values;
    }
}
