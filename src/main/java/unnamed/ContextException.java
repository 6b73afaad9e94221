/*
 * Unchecked exception whose message is the given text, then " in ", then the class.
 */
package unnamed;

public final class ContextException extends RuntimeException {

    public ContextException(Class cls, String message) {
        super(message + " in " + cls);
    }
}
