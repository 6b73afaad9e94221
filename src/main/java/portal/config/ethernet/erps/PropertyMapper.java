/*
 * Adds a dependent value to a column change: setting port speed to autoDuplexSpeed also yields
 * port duplex auto, and any other column or value yields null.
 */
package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import unnamed.PortSpeed;
import unnamed.PublisherFactory6;
import syviza.definition.ColumnIds;
import syviza.definition.EthernetPortDuplex;

final class PropertyMapper
    implements PublisherFactory6
{

    public final RowValues createPublisher(Checkable scalarDescriptor, Object obj)
    {
        if(scalarDescriptor.equals(ColumnIds.portSpeed) && PortSpeed.autoDuplexSpeed.equals(obj))
            return new RowValues(ColumnIds.portDuplex, EthernetPortDuplex.auto);
        else
            return null;
    }
}
