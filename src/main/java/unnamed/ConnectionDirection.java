package unnamed;

/**
 * Connection direction: three public single values plus private combined values for sets of
 * directions. FORWARD and BACKWARD are the two ends' directions; NONE is neither (a normal,
 * bidirectional connection).
 */
public final class ConnectionDirection extends EnumBase
{
    public static final ConnectionDirection BACKWARD;
    public static final ConnectionDirection FORWARD;
    public static final ConnectionDirection NONE;
    // The other direction of a pair, beside FORWARD.
    public static final ConnectionDirection REVERSE;
    private static ConnectionDirection BACKWARD_AND_FORWARD;
    private static ConnectionDirection BACKWARD_AND_NONE;
    private static ConnectionDirection FORWARD_AND_NONE;
    private static ConnectionDirection BACKWARD_FORWARD_NONE;
    
    static {
        BACKWARD = new ConnectionDirection(Strings.IN_LABEL.format(new String[0]), 0);
        FORWARD = new ConnectionDirection(Strings.OUT_LABEL.format(new String[0]), 1);
        NONE = new ConnectionDirection(Strings.BOTH_LABEL.format(new String[0]), 2);
        REVERSE = BACKWARD;
        // Combined values get fixed text, while the single values use formatted label strings.
        ConnectionDirection.BACKWARD_AND_FORWARD = new ConnectionDirection("In and Out", 3);
        ConnectionDirection.BACKWARD_AND_NONE = new ConnectionDirection("In and Both", 4);
        ConnectionDirection.FORWARD_AND_NONE = new ConnectionDirection("Out and Both", 5);
        ConnectionDirection.BACKWARD_FORWARD_NONE = new ConnectionDirection("In,Out,Both", 6);
    }
    
    
    
    
    private ConnectionDirection(final String name, final int code) {
        super(name, code);
    }
    
    /**
     * Merges two directions into the smallest value that covers both. Example: BACKWARD with FORWARD gives
     * BACKWARD_AND_FORWARD; BACKWARD_AND_FORWARD with BACKWARD gives BACKWARD_AND_FORWARD.
     */
    public final ConnectionDirection combine(final ConnectionDirection other) {
        if (other.equals(this)) {
            return this;
        }
        if (matchesPair(this, other, ConnectionDirection.BACKWARD, ConnectionDirection.FORWARD)) {
            return ConnectionDirection.BACKWARD_AND_FORWARD;
        }
        if (matchesPair(this, other, ConnectionDirection.BACKWARD, ConnectionDirection.NONE)) {
            return ConnectionDirection.BACKWARD_AND_NONE;
        }
        if (matchesPair(this, other, ConnectionDirection.FORWARD, ConnectionDirection.NONE)) {
            return ConnectionDirection.FORWARD_AND_NONE;
        }
        // Here a combined value that already covers the other one is returned unchanged.
        if (this.isCompatibleWith(other)) {
            return this;
        }
        if (other.isCompatibleWith(this)) {
            return other;
        }
        // Reached for combinations that no smaller value covers, such as BACKWARD_AND_FORWARD with NONE.
        return ConnectionDirection.BACKWARD_FORWARD_NONE;
    }
    
    /**
     * True when this value covers the argument. A single value covers only itself, and BACKWARD_FORWARD_NONE
     * covers everything.
     */
    private boolean isCompatibleWith(final ConnectionDirection connectionDirection) {
        if (connectionDirection.equals(this)) {
            return true;
        }
        if (!this.equals(ConnectionDirection.BACKWARD) && !this.equals(ConnectionDirection.FORWARD) && !this.equals(ConnectionDirection.NONE)) {
            if (this.equals(ConnectionDirection.BACKWARD_FORWARD_NONE)) {
                return true;
            }
            if (this.equals(ConnectionDirection.BACKWARD_AND_FORWARD)) {
                return connectionDirection.equals(ConnectionDirection.BACKWARD) || connectionDirection.equals(ConnectionDirection.FORWARD);
            }
            if (this.equals(ConnectionDirection.BACKWARD_AND_NONE)) {
                return connectionDirection.equals(ConnectionDirection.BACKWARD) || connectionDirection.equals(ConnectionDirection.NONE);
            }
            // The only combined value left here is FORWARD_AND_NONE.
            return connectionDirection.equals(ConnectionDirection.FORWARD) || connectionDirection.equals(ConnectionDirection.NONE);
        }
        return false;
    }
    
    /**
     * Order-free pair test: (a,b) matches (x,y) or (y,x).
     */
    private static boolean matchesPair(final ConnectionDirection connectionDirection, final ConnectionDirection connectionDirection2, final ConnectionDirection first, final ConnectionDirection connectionDirection3) {
        return (connectionDirection.equals(first) && connectionDirection2.equals(connectionDirection3)) || (connectionDirection.equals(connectionDirection3) && connectionDirection2.equals(first));
    }
    
    /**
     * Inactive always maps to NONE.
     */
    public static ConnectionDirection select(final boolean active, final ConnectionDirection connectionDirection) {
        return active ? connectionDirection : ConnectionDirection.NONE;
    }
    
    /**
     * NONE counts as inactive, and every other value counts as active.
     */
    public final boolean isActive() {
        return !ConnectionDirection.NONE.equals(this);
    }
    
    /**
     * BACKWARD swaps with FORWARD and NONE stays NONE. Any other active value, including combined ones,
     * gives BACKWARD.
     */
    public final ConnectionDirection getOpposite() {
        if (this.isActive()) {
            return this.equals(ConnectionDirection.BACKWARD) ? ConnectionDirection.FORWARD : ConnectionDirection.BACKWARD;
        }
        return this;
    }
}
