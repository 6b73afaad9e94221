package unnamed;

/**
 * Handles a value, such as the argument of an action.
 */
public interface Handler3 {
    void handle(Object value);
}
