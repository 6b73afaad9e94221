package portal.publishers;

/**
 * A readable and writable value with state; every value cell is one.
 */
public interface ValueModel extends Stateful {
    public Object getValue();

    public boolean setValue(Object value);

    /**
     * The current value.
     */
    public default Object current() {
        return getValue();
    }

    /**
     * Sets the value; true when it changed.
     */
    public default boolean update(Object value) {
        return setValue(value);
    }
}
