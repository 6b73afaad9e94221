/*
 * Cell rule for the async rate column: reads and writes pass through to the row's asyncPortRate
 * only when the function is DEFAULT and the port type ASYNC. Otherwise assign returns false
 * without writing, and instantiate yields a new Decimal of DEFAULT_RATE's int value.
 */
package portal.config.auxcard;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;

import unnamed.Decimal;
import unnamed.ModeType2;
import unnamed.AuxPortType;

final class AuxRateBinding implements Instantiator {
	private AuxPluginColumns columns;

	AuxRateBinding(AuxPluginPanel panel, AuxPluginColumns columns) {
		this.columns = columns;
	}

	public final boolean assign(MutableTable target, Object value) {
		Decimal rate = (Decimal) value;
		return AuxPluginTable.isAsyncEnabled((ModeType2) target.getValue2(this.columns.function()),
				(AuxPortType) target.getValue2(this.columns.portType())) ? target
				.set(this.columns.asyncPortRate(), rate) : false;
	}

	public final Object instantiate(MutableTable target) {
		return AuxPluginTable.isAsyncEnabled((ModeType2) target.getValue2(this.columns.function()),
				(AuxPortType) target.getValue2(this.columns.portType())) ? (Decimal) target
				.getValue2(this.columns.asyncPortRate()) : new Decimal(
				AuxPluginTable.DEFAULT_RATE.intValue());
	}
}
