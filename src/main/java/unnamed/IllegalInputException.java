/*
 * Unchecked IllegalArgumentException subtype, constructible with or without a message.
 */
package unnamed;

public final class IllegalInputException extends IllegalArgumentException {
    public IllegalInputException() {
    }

    public IllegalInputException(String s) {
        super(s);
    }
}
