package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;

/**
 * The VLAN access mode of the terminal, read and written through its scalar; the port table and
 * the tributary type are operands too, so the mode is published again when the ports or the type
 * change.
 */
final class VlanModeOperation implements Operation
{
    private final Table ports;
    private final ValueCell mode;
    private final ValueCell type;

    VlanModeOperation(final Table ports, final ValueCell mode, final ValueCell type)
    {
        this.ports = ports;
        this.mode = mode;
        this.type = type;
    }

    public final Stateful[] getOperands()
    {
        return new Stateful[] { this.ports, this.mode, this.type };
    }

    public final Object operate()
    {
        return this.mode.getValue();
    }

    public final void inverse(final Object value)
    {
        this.mode.setValue(value);
    }
}
