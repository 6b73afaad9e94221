/*
 * Builds a port-group panel for the first entry of the scope. Its status publisher blinks between
 * orange and gray and is shared with the sensor sub-factory; an Ethernet sub-factory and a counter
 * display drawn large, 50 blur, unfilled and hidden complete it. The helper ties the publisher to
 * the panel's widget before the panel is filled with data.
 */
package wmt.common.app;

import portal.diagnostics.ethernet.PortGroupPanel;
import portal.diagnostics.ethernet.ViewMode;
import portal.publishers.NoopCallback;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.ColorBlinkPublisher;
import unnamed.CeCounterOperation;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.SizeLevel;
import unnamed.StatusCellPanel;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final class DiagnosticsFactory implements ViewFactory {
	DiagnosticsFactory(final PluginViewFactory registry) {}

	public final PanelProvider createView(final Scope scope, final LogicalComponent2 view) {
		// Everything below works on this first entry only, and populate narrows once more to its
		// first child.
		Scope firstScope = scope.forUpdate().first();
		ColorBlinkPublisher pub = new ColorBlinkPublisher(StatusCellPanel.orangeColor, StatusCellPanel.grayColor);
		PortGroupPanel panel = new PortGroupPanel(pub,
												  new SensorPanelFactory(this, firstScope, pub),
												  new EthernetPanelFactory(this, firstScope),
												  new CeCounterOperation().withQuality(SizeLevel.LARGE).withBlur(50).withFilled(
														  false).withHidden(true),
												  true, true, 30, false, ViewMode.normal);
		WidgetUpdateHelper updater = new WidgetUpdateHelper();
		updater.attach(pub, panel.getPanel(), new NoopCallback());
		panel.populate(firstScope.first().forUpdate());
		return panel;
	}
}
