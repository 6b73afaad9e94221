package portal.ui.widgets;

import wmt.common.gui.views.HalfOpenRange;

/**
 * Range arithmetic of zooming.
 */
public final class ZoomMath {
    private ZoomMath() {
    }

    /**
     * Scales the range by (factor + 1) while keeping the anchor at the same relative position.
     */
    public static HalfOpenRange scaleAround(HalfOpenRange range, int anchor, float factor) {
        return ActionButton.scaleAround(range, anchor, factor);
    }
}
