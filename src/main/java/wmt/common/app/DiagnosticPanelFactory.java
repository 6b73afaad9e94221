package wmt.common.app;

import portal.diagnostics.ethernet.MacTablePanel;

import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.ViewFactory;

import wmt.common.framework.ViewContext;

final class DiagnosticPanelFactory implements ViewFactory {
	DiagnosticPanelFactory(final EthernetPanelRegistry registry) {}

	public final PanelProvider createView(final Scope scope, final ViewContext view) {
		return new MacTablePanel(scope);
	}
}
