package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * The offered channel whose primary slot is the protected port, or null when none is; writing a
 * channel writes its primary slot as the port, and null writes the unknown port.
 */
final class ProtectedPortOperation
    implements Operation
{
    private final ValueCell port;
    private final ValueCell channels;

    ProtectedPortOperation(ValueCell port, ValueCell channels)
    {
        this.port = port;
        this.channels = channels;
    }

    public final Stateful[] getOperands()
    {
        return new Stateful[] { port, channels };
    }

    public final Object operate()
    {
        final Object slot = port.getValue();
        for (Iterator iterator = ((List) channels.getValue()).iterator(); iterator.hasNext();)
        {
            final ProtectedChannel channel = (ProtectedChannel) iterator.next();
            if (channel.getPrimary().equals(slot))
                return channel;
        }
        return null;
    }

    public final void inverse(Object value)
    {
        port.setValue(value == null ? ShelfSlot.PORT_UNKNOWN : ((ProtectedChannel) value).getPrimary());
    }
}
