package portal.publishers;

/**
 * An operation that also accepts a new value.
 * <br> No inputs - expects source to access other inputs if needed.
 */
public interface SettableOperation extends Operation2 {

    /**
     * Set is the write counterpart of operate.
     */
    public void set(Object o);
}
