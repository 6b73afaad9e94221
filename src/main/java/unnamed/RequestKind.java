package unnamed;

/**
 * The kinds of protocol request; the code of each is its request type on the wire (see
 * SessionMonitorFrame, which maps the types back to these kinds).
 */
public final class RequestKind extends EnumBase {
    public static final RequestKind GET = new RequestKind("GET", 2);
    public static final RequestKind GET_NEXT = new RequestKind("GET_NEXT", 4);
    public static final RequestKind NGET = new RequestKind("NGET", 5);
    public static final RequestKind NGET_NEXT = new RequestKind("NGET_NEXT", 6);
    public static final RequestKind SET = new RequestKind("SET", 8);

    private RequestKind(String label, int code) {
        super(label, code);
    }
}
