package unnamed;

/**
 * The status of a received message: its code bits and whether it is the last message of its
 * request.
 */
public final class ErrorCode {
    private final short code;
    private final boolean last;

    public ErrorCode(short code, boolean last) {
        this.code = code;
        this.last = last;
    }

    public final short getCode() {
        return code;
    }

    public final short getMessageId() {
        return code;
    }

    /**
     * True for the last message of a request.
     */
    public final boolean isError() {
        return last;
    }

    /**
     * True for the last message, after which the session ends.
     */
    public final boolean isVerbose() {
        return last;
    }

    /**
     * True when the code has every bit of the given bits set.
     */
    public final boolean matchesCode(short bits) {
        return (code & bits) == bits;
    }

    /**
     * True for the codes the client takes as an outcome of the request rather than as an object
     * the terminal does not know: 0 (success), 33 (no such instance, the end of a table) and 71
     * (refused, not logged on).
     */
    public final boolean isSpecialCode() {
        return code == 0 || code == 33 || code == 71;
    }

    /**
     * The status code as text, e.g. "0" for success or "71" for a refused logon.
     */
    public final String getName() {
        return String.valueOf(code);
    }

    public String toString() {
        return "code " + code + (last ? " (last)" : "");
    }
}
