package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import wmt.common.framework.DeviceType;
import wmt.common.gui.views.CalendarPeriod;
import wmt.common.gui.views.ToggleGroupPanel;

public final class ViewPanelBuilder {

	private DeviceType mode;
	ToggleGroupPanel contentPanel;
	SelectionPanel selector;

	/**
	 * Builds one selectable entry per series; ovs must be at least as long as zs. The sensor model
	 * class depends on the device type, and anything unlisted falls back to SensorModelCatalog.
	 */
	public ViewPanelBuilder(DeviceType a, DataSeries[] zs, ContextPair2[] ovs) {
		this.contentPanel = new ToggleGroupPanel(new BorderLayout());
		this.selector = new SelectionPanel();
        this.mode = a;

        for (int i = 0; i < zs.length; i++) {
			SelectionPanel selectionPanel = this.selector;
			DataSeries z = zs[i];
            ContextPair2 ov = ovs[i];
			DataSeries z1 = z;
			ViewPanelBuilder q = this;
			SensorSet sensors;
            DeviceType deviceType;
            if ((deviceType = this.mode) == DeviceType.dacEsType) {
                sensors = new SensorModelFactory();
            } else if (deviceType == DeviceType.dacGe3Type) {
                sensors = new SensorModelProvider2();
            } else if (deviceType == DeviceType.ncmType) {
                sensors = new SensorModelProvider();
            } else {
				sensors = new SensorModelCatalog();
            }

			// Two panels are built over the same series and sensors, differing only in the first
			// display flag, and are paired in one synchronizer.
			DisplayFlags flags1 = new DisplayFlags(true, false, false, CalendarPeriod.DEFAULT_PERIOD);
			TimelineView ob1;
			(ob1 = (new TrafficPanel(z1, PortFlowBuilder.forDevice(ov, q.mode), sensors, flags1)).getTimelineView()).setZoom(z1.getSize());
			DisplayFlags flags2 = new DisplayFlags(false, false, false, CalendarPeriod.DEFAULT_PERIOD);
			TimelineView ob2;
			(ob2 = (new TrafficPanel(z1, PortFlowBuilder.forDevice(ov, q.mode), sensors, flags2)).getTimelineView()).setZoom(z1.getSize());

            selectionPanel.addItem(new ViewSynchronizer(ob2, ob1, null, null), PortFlowBuilder.forDevice(ovs[i], this.mode));
        }

		// Registered after all the items have been added.
		this.selector.addEntry(new ViewSelectionListener(this));
    }

    public final JComponent buildView() {
		ToggleGroupPanel o;
		(o = new ToggleGroupPanel(new BorderLayout(6, 0))).add(this.selector.getView(), "West");
		o.add(this.contentPanel, "Center");
		return o;
    }

    // Replaces the content panel's view with the one of the given synchronizer.
    static void showView(ViewPanelBuilder builder, ViewSynchronizer synchronizer) {
        builder.contentPanel.removeAll();
        TimelineView view;
        builder.contentPanel.add(view = synchronizer.getLeftView(), "Center");
        builder.contentPanel.validate();
        builder.contentPanel.repaint();
    }
}
