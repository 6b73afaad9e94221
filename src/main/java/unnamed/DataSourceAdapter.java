package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import portal.publishers.Stateful;
import wmt.common.framework.DeviceType;

/**
 * Resolver that yields the device type held by a bundle's source.
 */
public final class DataSourceAdapter implements ValueResolver3
{
    //Class variables ...........................................
    private static final ValueResolver3 instance = new DataSourceAdapter();

    private static final ResultFactory resolver = new ResultFactory();
    //Class methods .............................................

    public static portal.publishers.ValueCell createProvider(Scope scope)
    {
        // Resolves from the scope root, so every scope under one root shares the outer provider:
        // a map of each context (FrameworkAdapter, as MapSelectionModel keys its map) to its type.
        return PropertyMapOperation.create(scope.root(), new FrameworkAdapter(), new NumberUtil(instance), true, resolver);
    }

    //Interface ValueResolver3 (abstract methods) ..........

    public final Collection collectFor(ConditionResolver bundle)
    {
        ConditionResolver conditions = bundle;
        ArrayList list = new ArrayList();
        list.add(conditions.getSource());
        return list;
    }


    /**
     * The container is ignored; the value comes from the source alone.
     */
    public final Object resolve(Object container, ConditionResolver bundle)
    {
        ConditionResolver conditions = bundle;
        DeviceType deviceType = (DeviceType)conditions.getSource().getValue();
        return deviceType;
    }
}
