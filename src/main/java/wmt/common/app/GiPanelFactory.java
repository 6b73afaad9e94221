/*
 * View factory that builds an RstpSettingsPanel only when scope.isMultiScope() is true; otherwise
 * it returns null, so callers must cope with no panel.
 */
package wmt.common.app;

import portal.config.ethernet.erps.RstpSettingsPanel;

import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final class GiPanelFactory implements ViewFactory {
	GiPanelFactory(final PluginViewFactory registry) {}

	public final PanelProvider createView(final Scope scope, final LogicalComponent2 view) {
		if (scope.isMultiScope()) {
			return new RstpSettingsPanel(scope);
		}
		return null;
	}
}
