package portal.ui.widgets;

import portal.publishers.ValueCell;

/**
 * Shows the live data value of a port; the live data label under the name its callers use.
 */
public final class PortDataPanel extends LiveDataLabel {
    public PortDataPanel(ValueCell data) {
        super(data);
    }
}
