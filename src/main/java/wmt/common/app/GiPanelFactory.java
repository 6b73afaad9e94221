package wmt.common.app;

import portal.config.ethernet.erps.RstpSettingsPanel;

import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.ViewFactory;

import wmt.common.framework.ViewContext;

final class GiPanelFactory implements ViewFactory {
	GiPanelFactory(final EthernetPanelRegistry registry) {}

	public final PanelProvider createView(final Scope scope, final ViewContext view) {
		if (scope.isMultiScope()) {
			return new RstpSettingsPanel(scope);
		}
		return null;
	}
}
