/*
 * Swing spinner model holding a PortRange; stepping up or down returns addPort or removePort of
 * the current value, or null when none is set.
 */
package unnamed;

import javax.swing.AbstractSpinnerModel;

public final class IpAddressSpinnerModel extends AbstractSpinnerModel {
	private PortRange value;

	public Object getNextValue() {
		return this.value == null ? null : value.addPort();
	}

	public Object getPreviousValue() {
		return this.value == null ? null : value.removePort();
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		if(this.value == value) return;
		// A null on either side counts as a change; equal values fire no event, and a
		// non-PortRange value fails the cast.
		if(this.value == null || value == null || !value.equals(this.value)) {
			this.value = (PortRange)value;
			super.fireStateChanged();
		}
		
	}
}
