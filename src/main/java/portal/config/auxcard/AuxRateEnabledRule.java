/*
 * Answers for each (row, column) pair and returns true for every column other than port type and
 * async rate.
 */
package portal.config.auxcard;

import portal.publishers.MutableTable;

import unnamed.ModeType2;
import unnamed.AuxPortType;
import unnamed.ObjectFilter;
import unnamed.Pair;

final class AuxRateEnabledRule implements ObjectFilter {
	private AuxPluginPanel owner;

	AuxRateEnabledRule(AuxPluginPanel panel) {
		this.owner = panel;
	}

	/**
	 * For those two cells NMS_TYPE gives false; otherwise port type gives true, and the rate gives
	 * true unless the port type is SYNC.
	 */
	public final boolean applies(Object value) {
		Pair pair = (Pair) value;
		if (this.owner.columns.portType().equals(pair._y)
				|| this.owner.columns.asyncPortRate().equals(pair._y)) {
			if (ModeType2.NMS_TYPE.equals(((MutableTable) pair._x)
					.getValue2(this.owner.columns.function()))) {
				return false;
			}

			if (this.owner.columns.asyncPortRate().equals(pair._y)) {
				return !AuxPortType.SYNC.equals(((MutableTable) pair._x)
						.getValue2(this.owner.columns.portType()));
			}
		}

		return true;
	}
}
