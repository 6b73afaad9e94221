package portal.publishers;

/**
 * A table that can also be given a text naming it, for display and for tracing.
 */
public interface ExtendedRows extends Table {
    public void setText(String text);

    /**
     * Hands a message about the table's rows on, as its text.
     */
    public default void log(String text) {
        setText(text);
    }

    public default void addMessage(String text) {
        setText(text);
    }
}
