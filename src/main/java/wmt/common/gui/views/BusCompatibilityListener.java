package wmt.common.gui.views;

import portal.publishers.ValueCell;
import unnamed.Refreshable2;
import wmt.common.framework.BusInfo;

/**
 * Shows or hides the incompatible bus warning of the panel whenever the bus value changes; an
 * unsettled value hides it.
 */
final class BusCompatibilityListener implements Refreshable2 {
    private BusConfigurationPanel panel;
    private ValueCell busSource;

    BusCompatibilityListener(BusConfigurationPanel panel, ValueCell busSource) {
        this.panel = panel;
        this.busSource = busSource;
    }

    public final void refresh() {
        if (!this.busSource.isSettled() || this.busSource.getValue() == null) {
            BusConfigurationPanel.showBusCompatibility(this.panel, true, null);
            return;
        }
        BusInfo bus = (BusInfo) this.busSource.getValue();
        BusConfigurationPanel.showBusCompatibility(this.panel, bus.isCompatible(), bus);
    }
}
