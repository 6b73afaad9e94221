package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * The VLAN port modes the current preset type offers (see {@link VlanOperator#listFor}).
 */
final class ValueOperation4 implements Operation2
{
    private final ValueCell input;

    ValueOperation4(final ValueCell input)
    {
        this.input = input;
    }

    public final Object operate()
    {
        return VlanOperator.listFor((ElementType) this.input.getValue());
    }
}
