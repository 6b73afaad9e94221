package portal.publishers;

/**
 * A single value that views bind to: it can be read and written, and its listeners are told when
 * it changes.
 */
public interface ValueCell extends Publisher, ValueHolder, ValueModel {
    public Object getValue();

    public boolean setValue(Object value);

    /**
     * True when the cell holds a value.
     */
    public default boolean hasValue() {
        return getValue() != null;
    }

    /**
     * The status messages of the cell.
     */
    public default MessageBundle getState() {
        return getStatus();
    }

    /**
     * The value, under the shorter name some callers use.
     */
    public default Object value() {
        return getValue();
    }

    /**
     * The value the cell publishes, under the name StatusCellRenderer2 uses.
     */
    public default Object getPublishedValue() {
        return getValue();
    }

    /**
     * True when the cell holds a value.
     */
    public default boolean isSet() {
        return hasValue();
    }

    public default boolean isPresent() {
        return hasValue();
    }

    /**
     * Valid while settled.
     */
    public default boolean isValid() {
        return isSettled();
    }

    /**
     * Loaded once the value has settled.
     */
    public default boolean isLoaded() {
        return isSettled();
    }

    /**
     * Applicable while the cell holds a value to apply.
     */
    public default boolean isApplicable() {
        return hasValue();
    }

    public default boolean isAvailable() {
        return isSettled();
    }

    /**
     * Modified, or busy, while a change is still pending.
     */
    public default boolean isModified() {
        return isPending();
    }

    public default boolean isBusy() {
        return isPending();
    }

    public default void addListener(unnamed.Refreshable2 listener) {
        subscribe(listener);
    }

    public default void removeListener(unnamed.Refreshable2 listener) {
        unsubscribe(listener);
    }

    /**
     * Drops what the cell has cached, so that its next read is fresh. A cell that keeps no cache
     * of its own (it reads its source on each call) has nothing to drop.
     */
    public default void invalidate() {
    }
}
