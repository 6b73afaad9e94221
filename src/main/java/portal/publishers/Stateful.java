package portal.publishers;

/**
 * Subscribable that reports whether it is settled, whether it has pending changes, and its status
 * messages.
 */
public interface Stateful
        extends Subscribable, DataSource, Operand, ValueSource {
    public boolean isSettled();

    public boolean isPending();

    public MessageBundle getStatus();

    /**
     * A source has listeners while it is ready.
     */
    /**
     * Pending, under the name TableCursor and DelegatingPublisher use: a change still pending
     * means it is being edited.
     */
    public default boolean isEditable() {
        return isPending();
    }

    public default boolean hasListeners() {
        return isReady();
    }
}
