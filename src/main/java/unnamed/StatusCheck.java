/*
 * Returns true when the owner's port value, read as an int, is 0 or 0x10, and false otherwise.
 */
package unnamed;

import portal.publishers.Operation2;

final class StatusCheck implements Operation2 {
	private PortBank owner;

	StatusCheck(final PortBank owner) {
		this.owner = owner;
	}

	public final Object operate() {
		PortBank portBank = this.owner;
		final int intValue;
		return DisplayFlags.box((intValue = ((Decimal)portBank.portValues.getValue()).intValue()) == 0 || intValue == 0x10);
	}
}
