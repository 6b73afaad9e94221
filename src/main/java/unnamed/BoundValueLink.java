/*
 * Two-way link to the owner's protection type: operate reads it and inverse writes a value back,
 * which must be a MessageLevel or the cast fails.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import wmt.common.framework.MessageLevel;

final class BoundValueLink implements Operation {
    private SlotProtectionManager     owner;

    BoundValueLink(SlotProtectionManager owner) {
	this.owner = owner;
    }

    /**
     * The owner is the only operand.
     */
    public final Stateful[] getOperands() {
	return new Stateful[] {owner};
    }

    public final void inverse(Object value) {
	MessageLevel lock = (MessageLevel )value;

	owner.setProtectionType(lock);
	
    }

    public final Object operate() {
	return owner.getProtectionType();
    }
}
