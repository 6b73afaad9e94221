/*
 * View factory that returns a new MacTablePanel for the scope on every call, ignoring the registry
 * and view arguments.
 */
package wmt.common.app;

import portal.diagnostics.ethernet.MacTablePanel;

import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final class DiagnosticPanelFactory implements ViewFactory {
	DiagnosticPanelFactory(final PluginViewFactory registry) {}

	public final PanelProvider createView(final Scope scope, final LogicalComponent2 view) {
		return new MacTablePanel(scope);
	}
}
