/*
 * View factory that returns a new LacpPanel for the scope on every call; the registry argument and
 * the view passed to createView are not used.
 */
package wmt.common.app;

import portal.config.ethernet.erps.LacpPanel;

import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final class ConfigPanelFactory implements ViewFactory {
	ConfigPanelFactory(final PluginViewFactory registry) {}

	public final PanelProvider createView(final Scope scope, final LogicalComponent2 view) {
		return new LacpPanel(scope);
	}
}
