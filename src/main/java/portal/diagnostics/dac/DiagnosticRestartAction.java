/*
 * Restarts the diagnostic on the selected row. Reading this operation always yields zero. inverse
 * sets the enabled flag to true and asks the controller to write true to the restart object for
 * that row.
 */
package portal.diagnostics.dac;

import portal.publishers.ColumnPredicate;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.DisplayFlags;

import syviza.definition.MibDefinitions;

final class DiagnosticRestartAction
implements Operation
{
	private ValueCell index;
	final ValueCell enabled;
	private ColumnPredicate controller;
	
	DiagnosticRestartAction(DacDiagnosticsPanel instance, ValueCell index,
			ValueCell enabled, ColumnPredicate controller) {
		
		this.index = index;
		this.enabled = enabled;
		this.controller = controller;
	}
	
	/**
	 * The index and enabled cells are the values this operation depends on.
	 */
	public Stateful[] getOperands() {
		return new Stateful[] { this.index, this.enabled };
	}

	public void inverse(Object object) {
		int intValue = ((Decimal) this.index.getValue()).intValue();
		// The enabled flag is set before the controller request is sent. The same
		// LoopbackResetAction is passed as both callbacks.
		this.enabled.setValue(DisplayFlags.box(true));
		LoopbackResetAction callback = new LoopbackResetAction(this);
		
		this.controller.test(intValue, MibDefinitions.DIAGNOSTIC_RESTART,
				DisplayFlags.box(true), callback, callback);
	}
	
	public Object operate() {
		return Decimal.ZERO;
	}
}
