package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * Whether the slot's setup can be changed: only while the rate flag is set, never for a special
 * element type, and, once the protection mode differs from its default, only on a slot that is
 * not paired. Read-only: inverse ignores the value.
 */
final class BooleanOperation implements Operation
{
    private final ShelfSlot slot;
    private final ValueHolder6 model;
    private final ValueCell type;
    private final ValueCell modeChanged;
    private final ValueCell rate;

    BooleanOperation(final ShelfSlot slot, final ValueHolder6 model, final ValueCell type,
            final ValueCell modeChanged, final ValueCell rate)
    {
        this.slot = slot;
        this.model = model;
        this.type = type;
        this.modeChanged = modeChanged;
        this.rate = rate;
    }

    public final Object operate()
    {
        if (!((Boolean) this.rate.getValue()).booleanValue())
        {
            return Boolean.FALSE;
        }
        if (((ElementType) this.type.getValue()).isSpecial())
        {
            return Boolean.FALSE;
        }
        if (((Boolean) this.modeChanged.getValue()).booleanValue())
        {
            return DisplayFlags.box(!this.slot.isPaired());
        }
        return Boolean.TRUE;
    }

    public final void inverse(final Object value)
    {
    }

    public final Stateful[] getOperands()
    {
        // The slot is fixed, so it is not an operand.
        return new Stateful[] { this.model, this.type, this.modeChanged, this.rate };
    }
}
