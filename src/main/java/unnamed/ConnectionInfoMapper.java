/*
 * Turns a BundleConnectable into a ConnectionInfo by reading four value cells of a resolver.
 * collectFor returns exactly those four cells, so the two methods must be changed together.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import portal.publishers.ValueCell;

/**
 * Builds a ConnectionInfo for each BundleConnectable.
 */
final class ConnectionInfoMapper implements ValueResolver3
{
    /**
     * @see ValueResolver3#collectFor(ConditionResolver)
     */
    public final Collection collectFor(ConditionResolver values)
    {
        // Lists the same four cells that resolve reads.
        return Arrays.asList(new ValueCell[] {
                                 values.getPrimaryTextCell(),
                                 values.getPortNamesCell(),
                                 values.getSecondaryTextCell(),
                                 values.getPortValuesCell()
        });
    }

    /**
     * @see ValueResolver3#resolve(Object,
     *      ConditionResolver)
     */
    public final Object resolve(Object owner, ConditionResolver resolver)
    {
        // The owner must be a BundleConnectable, or the cast throws ClassCastException.
        BundleConnectable index2 = (BundleConnectable)owner;

        // Both the port name and the port value are looked up by the owner's sub-connectable. If
        // the port value map has no entry for it, the Long passed is null. The last argument is
        // always false.
        return new ConnectionInfo(
            index2,
            ((PortNameMap)resolver.getPortNamesCell().getValue())
                .getName(
                    index2.getSubConnectable()),
            (String)resolver.getPrimaryTextCell().getValue(),
            (String)resolver.getSecondaryTextCell().getValue(),
            (Long)((Map)resolver.getPortValuesCell().getValue())
                .get(
                    index2.getSubConnectable()), false);
    }
}
