/*
 * Maps a numeric selection to a port key and back. The source cell's Decimal is read as a
 * one-based position in the port-key table, and inverse writes a port's count back as a Decimal.
 */
package unnamed;

import portal.config.ethernet.erps.CePortAndChannelTable;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.SubscriptionPublisher;

final class PortOperands2 implements Operation
{

    PortOperands2(ChannelProtectionPanel panel, SubscriptionPublisher source, CePortAndChannelTable.PortKeyTable portKeys)
    {
        this.source = source;
        this.portKeys = portKeys;
    }

    public final Stateful[] getOperands()
    {
        return (new Stateful[] {
            source, portKeys
        });
    }

    public final void inverse(Object value)
    {
        ShelfSlot localPort = (ShelfSlot)value;
        source.setValue(new Decimal(localPort.getCount()));
    }

    public final Object operate()
    {
        // Index 0 gives PORT_UNKNOWN and any value above the table size gives null; otherwise the
        // index picks from port() counting from one. Example: index 2 in a three-row table returns
        // the second port.
        int index;
        if((index = ((Decimal)source.getValue()).intValue()) > portKeys.size())
            return null;
        if(index == 0)
            return ShelfSlot.PORT_UNKNOWN;
        return (ShelfSlot)portKeys.port().get(index - 1);
    }

    private SubscriptionPublisher source;
    private CePortAndChannelTable.PortKeyTable portKeys;
}
