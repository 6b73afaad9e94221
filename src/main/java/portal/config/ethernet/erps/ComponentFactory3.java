/*
 * Component factory that keeps a diagnostics panel, an ERPS table and a target cell, and builds
 * each component by passing those three, plus the given formatter and scope, to
 * ErpsDiagPanel.makeDetails.
 */
package portal.config.ethernet.erps;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

import unnamed.LabelFormatter;
import unnamed.Scope;

final class ComponentFactory3 implements ComponentFactory {
	private CeErpsTable table;
	private ValueCell target;
	private ErpsDiagPanel owner;

	ComponentFactory3(ErpsDiagPanel owner, CeErpsTable table, ValueCell target) {
		this.owner = owner;
		this.table = table;
		this.target = target;
	}

	public final JComponent createComponent(LabelFormatter formatter,
			Scope scope) {
		return ErpsDiagPanel.makeDetails(owner, formatter, scope, table, target);
	}
}
