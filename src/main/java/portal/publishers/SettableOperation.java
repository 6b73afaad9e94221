package portal.publishers;

/**
 * The write side of an operation: it accepts a new value. Classes that also compute the value
 * implement Operation2 as well.
 * <br> No inputs - expects source to access other inputs if needed.
 */
public interface SettableOperation {

    /**
     * Set is the write counterpart of operate.
     */
    public void set(Object o);
}
