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
        TimelineView.access$1800(this.view, offset);
    }

    public final void zoomAt(int anchorPixel, float factor) {
        TimelineView.access$1900(this.view, anchorPixel, factor);
    }
}
