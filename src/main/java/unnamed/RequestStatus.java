package unnamed;

/**
 * The status of a reply to a list request: the header of the reply and whether its transaction
 * was closed, after which no further replies come for the request.
 */
public final class RequestStatus
{
    private final ErrorCode header;
    private final boolean closed;

    public RequestStatus(ErrorCode header, boolean closed)
    {
        this.header = header;
        this.closed = closed;
    }

    /**
     * True for the last message of the request.
     */
    public final boolean isFinal()
    {
        return header.isError() || closed;
    }

    /**
     * True when the terminal answered with a zero status code, or with 33 (no such instance),
     * which ends a table walk.
     */
    public final boolean isSuccess()
    {
        return header.getCode() == 0 || header.getCode() == 33;
    }

    public final boolean isClosed()
    {
        return closed;
    }

    public final short getCode()
    {
        return header.getCode();
    }

    public final ErrorCode getError()
    {
        return header;
    }

    public String toString()
    {
        return header.toString() + (closed ? " (closed)" : "");
    }
}
