package portal.publishers;

/**
 * An operation that computes a value.
 * <br><br>
 * No inputs - expects source to access other inputs if needed.
 */
public interface Operation2 {

    /**
     * This is called each time a value is needed, and takes no arguments.
     */
    public Object operate();
}
