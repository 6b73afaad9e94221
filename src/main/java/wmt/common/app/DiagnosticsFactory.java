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
		Scope arg0 = scope.forUpdate().first();
		ColorBlinkPublisher pub = new ColorBlinkPublisher(StatusCellPanel.orangeColor, StatusCellPanel.grayColor);
		PortGroupPanel panel = new PortGroupPanel(pub,
												  new SensorPanelFactory(this, arg0, pub),
												  new EthernetPanelFactory(this, arg0),
												  new CeCounterOperation().withQuality(SizeLevel.LARGE).withBlur(50).withFilled(
														  false).withHidden(true),
												  true, true, 30, false, ViewMode.normal);
		WidgetUpdateHelper updater = new WidgetUpdateHelper();
		updater.attach(pub, panel.getPanel(), new NoopCallback());
		panel.populate(arg0.first().forUpdate());
		return panel;
	}
}
