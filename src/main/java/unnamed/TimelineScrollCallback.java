package unnamed;

/**
 * Scrolls and zooms a TimelineView for its drag and wheel listener.
 */
final class TimelineScrollCallback implements ScrollTarget {
    private final TimelineView view;

    TimelineScrollCallback(TimelineView view) {
        this.view = view;
    }

    public final void scrollBy(int offset) {
        TimelineView.scrollBy(this.view, offset);
    }

    public final void zoomAt(int anchorPixel, float factor) {
        TimelineView.zoomAround(this.view, anchorPixel, factor);
    }
}
