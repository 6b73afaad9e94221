package unnamed;

/**
 * Names one output of a data source; a source answers only to the tags it made, so tags are
 * equal only to themselves.
 */
public final class PlaceholderTag {
    public PlaceholderTag() {
    }
}
