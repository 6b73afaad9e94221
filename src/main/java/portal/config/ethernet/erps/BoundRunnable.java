/*
 * Action that writes the clear switch value into its target cell, then hands an empty callback to
 * the GUI manager's runLater; the target is its only reported operand.
 */
package portal.config.ethernet.erps;

import portal.publishers.NoopCallback;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.GuiManager;

import syviza.definition.ErpsSwitchClear;

final class BoundRunnable implements OperandRunnable {
	private ValueCell target;

	BoundRunnable(ErpsDiagPanel owner, ValueCell target) {
		this.target = target;
	}

	public final void run() {
		target.setValue(ErpsSwitchClear.CLEAR);
		GuiManager.runLater(new NoopCallback());
	}

	public final Stateful[] getOperands() {
		return new Stateful[] { target };
	}
}
