package portal.ui.widgets;

import portal.publishers.ValueCell;

/**
 * A live value field; the live data label under the name its callers use.
 */
public final class PortalLabel extends LiveDataLabel {
    public PortalLabel(ValueCell source) {
        super(source);
    }
}
