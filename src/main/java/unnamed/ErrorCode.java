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
     * The status code as text, e.g. "0" for success or "71" for a refused logon.
     */
    public final String getName() {
        return String.valueOf(code);
    }

    public String toString() {
        return "code " + code + (last ? " (last)" : "");
    }
}
