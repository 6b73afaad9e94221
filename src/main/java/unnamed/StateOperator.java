/*
 * Operation that exposes the source cell's value as a NamedEnumValue. When a state is written back
 * and it equals VID_ROUTING, the reset target's selection is cleared first; the state is then
 * stored in the source.
 */
package unnamed;

import portal.publishers.ChoosableTable;
import portal.publishers.DelegatingCursor;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class StateOperator implements Operation {
	
	public StateOperator(ValueCell source, DelegatingCursor resetTarget) {
		this.source = source;
		this.resetTarget = resetTarget;
	}
	
	public final Stateful[] getOperands() {
		return new Stateful[]{this.source, this.resetTarget};
	}
	
	public final void inverse(Object value) {
        NamedEnumValue state = (NamedEnumValue)value;
		if (state.equals(NamedEnumValue.VID_ROUTING)) {
			BundleSettingsPanel.clearSelection(this.resetTarget);
		}
		// The selection is cleared before the state is stored, so the source holds the new state
		// only after the reset.
		this.source.setValue(state);
	}

	public final Object operate() {
        return (NamedEnumValue)this.source.getValue();
	}
	
	private final ValueCell source;
	private final ChoosableTable resetTarget;

}
