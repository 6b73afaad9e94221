package wmt.common.app;

import portal.config.ethernet.erps.LacpPanel;

import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.ViewFactory;

import wmt.common.framework.ViewContext;

final class ConfigPanelFactory implements ViewFactory {
	ConfigPanelFactory(final EthernetPanelRegistry registry) {}

	public final PanelProvider createView(final Scope scope, final ViewContext view) {
		return new LacpPanel(scope);
	}
}
