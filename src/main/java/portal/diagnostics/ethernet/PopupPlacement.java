package portal.diagnostics.ethernet;

import java.awt.Point;
import java.awt.Rectangle;

import unnamed.PointSource;

/**
 * Supplies an anchor point on the owner's wrapper component, and is active only while the owner's
 * look-and-feel state is enabled.
 */
final class PopupPlacement implements PointSource {
    private EthernetDiagnosticsPanel2 owner;

    PopupPlacement(final EthernetDiagnosticsPanel2 owner) {
        this.owner = owner;
    }

    public final boolean isActive() {
        return owner.lookAndFeelState.isEnabled();
    }

    /**
     * x is the wrapper's right edge for a left-to-right layout outside DPP channels, and its left
     * edge otherwise. y is its vertical middle, so bounds (10, 20, 100, 40) give (110, 40).
     */
    public final Point getLocation() {
        final Rectangle bounds = owner.wrapper.getBounds();
        final PopupPlacement self = this;
        return new Point(
                !owner.lookAndFeelState.isDppChannel() && owner.wrapper.getComponentOrientation().isLeftToRight() ? bounds.x
                        + bounds.width
                        : bounds.x, bounds.y + bounds.height / 2);
    }
}
