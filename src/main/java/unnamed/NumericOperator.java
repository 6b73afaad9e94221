/*
 * Turns an LED state and a numeric cell into one number, for use where an Operation2 result is
 * needed.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.LedStatus;

final class NumericOperator implements Operation2 {
	private ValueCell stateSource;
	private ValueCell valueSource;

	/**
	 * @param vrf
	 * @param stateSource
	 * @param valueSource
	 */
	NumericOperator(ContextRowFunction vrf, ValueCell stateSource, ValueCell valueSource) {
		this.stateSource = stateSource;
		this.valueSource = valueSource;
	}

	public final Object operate() {
		// The number comes through only for the two "off" LED states. Any other state yields -1.
		if (stateSource.getValue() == LedStatus.offLed || stateSource.getValue() == LedStatus.offAltLed)
			return (Number) valueSource.getValue();
		else
			return NumberUtil.boxInt(-1);
	}
}
