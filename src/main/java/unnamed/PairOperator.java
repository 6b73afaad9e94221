/*
 * Operation whose result is the speed of the circuit type held in the first cell. Computing that
 * result also writes the speed into the second cell. The inverse writes the given rate into the
 * second cell only.
 */
package unnamed;

import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;

final class PairOperator implements portal.publishers.Operation {
	
	PairOperator(ValueCell first, ValueCell second) {
		this.first = first;
		this.second = second;
	}
	
	public final void inverse(Object value) {
        // The value must be a TransmissionRate. The first cell is not changed.
        TransmissionRate rate = (TransmissionRate)value;
		PairOperator operator = this;
		operator.second.setValue(rate);
	}

	public final Object operate() {
        TransmissionRate rate;
		PairOperator operator = this;
		rate = ((CircuitType)operator.first.getValue()).getSpeed();
		operator.second.setValue(rate);
		return rate;
	}
	
	private ValueCell first;
	private ValueCell second;

	public final Stateful[] getOperands() {
		PairOperator operator = this;
		return new ValueCell[]{operator.first, operator.second};
	}
}
