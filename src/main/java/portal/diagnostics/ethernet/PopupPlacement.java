package portal.diagnostics.ethernet;

import java.awt.Point;
import java.awt.Rectangle;

import unnamed.PointSource;

final class PopupPlacement implements PointSource {
    private EthernetDiagnosticsPanel2 owner;

    PopupPlacement(final EthernetDiagnosticsPanel2 owner) {
        this.owner = owner;
    }

    public final boolean isActive() {
        return owner.lookAndFeelState.isPopupEnabled();
    }

    /**
     * Places the popup at the right edge of the wrapper, or at the left edge when the layout is
     * flipped or right-to-left. It is centred vertically.
     */
    public final Point getLocation() {
        final Rectangle bounds = owner.wrapper.getBounds();
        final PopupPlacement self = this;
        return new Point(
                !owner.lookAndFeelState.isFlipped() && !owner.lookAndFeelState.isRightToLeft() ? bounds.x
                        + bounds.width
                        : bounds.x, bounds.y + bounds.height / 2);
    }
}
