package unnamed;

/**
 * What a drag and wheel listener moves: scrolls by a pixel offset and zooms by a factor around an
 * anchor pixel.
 */
public interface ScrollTarget {
    void scrollBy(int offset);

    void zoomAt(int anchorPixel, float factor);
}
