/*
 * Operation on one target cell: operate always returns ErpsSwitchClear.NONE whatever the cell
 * holds, and inverse ignores its argument and writes ErpsRingConfigSwitchCmd.NONE into the cell.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import syviza.definition.ErpsRingConfigSwitchCmd;
import syviza.definition.ErpsSwitchClear;

final class ConstantOperation implements Operation {
	private ValueCell target;

	ConstantOperation(ErpsDiagPanel owner, ValueCell target) {
		this.target = target;
	}

	public final Stateful[] getOperands() {
		return new Stateful[] { target };
	}

	public final void inverse(Object value) {
		target.setValue(ErpsRingConfigSwitchCmd.NONE);
	}

	public final Object operate() {
		return ErpsSwitchClear.NONE;
	}
}
