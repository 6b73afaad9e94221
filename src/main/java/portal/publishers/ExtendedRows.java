package portal.publishers;

/**
 * A table that can also be given a text naming it, for display and for tracing.
 */
public interface ExtendedRows extends Table {
    public void setText(String text);
}
