package unnamed;

/**
 * Connection direction: three public single values plus private combined values for sets of
 * directions.
 */
public final class ConnectionDirection extends EnumBase
{
    public static final ConnectionDirection IN;
    public static final ConnectionDirection OUT;
    public static final ConnectionDirection BOTH;
    private static ConnectionDirection IN_AND_OUT;
    private static ConnectionDirection IN_AND_BOTH;
    private static ConnectionDirection OUT_AND_BOTH;
    private static ConnectionDirection IN_OUT_BOTH;
    
    static {
        IN = new ConnectionDirection(Strings.IN_LABEL.format(new String[0]), 0);
        OUT = new ConnectionDirection(Strings.OUT_LABEL.format(new String[0]), 1);
        BOTH = new ConnectionDirection(Strings.BOTH_LABEL.format(new String[0]), 2);
        // Combined values get fixed text, while the single values use formatted label strings.
        ConnectionDirection.IN_AND_OUT = new ConnectionDirection("In and Out", 3);
        ConnectionDirection.IN_AND_BOTH = new ConnectionDirection("In and Both", 4);
        ConnectionDirection.OUT_AND_BOTH = new ConnectionDirection("Out and Both", 5);
        ConnectionDirection.IN_OUT_BOTH = new ConnectionDirection("In,Out,Both", 6);
    }
    
    
    
    
    private ConnectionDirection(final String name, final int code) {
        super(name, code);
    }
    
    /**
     * Merges two directions into the smallest value that covers both. Example: IN with OUT gives
     * IN_AND_OUT; IN_AND_OUT with IN gives IN_AND_OUT.
     */
    public final ConnectionDirection combine(final ConnectionDirection other) {
        if (other.equals(this)) {
            return this;
        }
        if (matchesPair(this, other, ConnectionDirection.IN, ConnectionDirection.OUT)) {
            return ConnectionDirection.IN_AND_OUT;
        }
        if (matchesPair(this, other, ConnectionDirection.IN, ConnectionDirection.BOTH)) {
            return ConnectionDirection.IN_AND_BOTH;
        }
        if (matchesPair(this, other, ConnectionDirection.OUT, ConnectionDirection.BOTH)) {
            return ConnectionDirection.OUT_AND_BOTH;
        }
        // Here a combined value that already covers the other one is returned unchanged.
        if (this.isCompatibleWith(other)) {
            return this;
        }
        if (other.isCompatibleWith(this)) {
            return other;
        }
        // Reached for combinations that no smaller value covers, such as IN_AND_OUT with BOTH.
        return ConnectionDirection.IN_OUT_BOTH;
    }
    
    /**
     * True when this value covers the argument. A single value covers only itself, and IN_OUT_BOTH
     * covers everything.
     */
    private boolean isCompatibleWith(final ConnectionDirection connectionDirection) {
        if (connectionDirection.equals(this)) {
            return true;
        }
        if (!this.equals(ConnectionDirection.IN) && !this.equals(ConnectionDirection.OUT) && !this.equals(ConnectionDirection.BOTH)) {
            if (this.equals(ConnectionDirection.IN_OUT_BOTH)) {
                return true;
            }
            if (this.equals(ConnectionDirection.IN_AND_OUT)) {
                return connectionDirection.equals(ConnectionDirection.IN) || connectionDirection.equals(ConnectionDirection.OUT);
            }
            if (this.equals(ConnectionDirection.IN_AND_BOTH)) {
                return connectionDirection.equals(ConnectionDirection.IN) || connectionDirection.equals(ConnectionDirection.BOTH);
            }
            // The only combined value left here is OUT_AND_BOTH.
            return connectionDirection.equals(ConnectionDirection.OUT) || connectionDirection.equals(ConnectionDirection.BOTH);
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
     * Inactive always maps to BOTH.
     */
    public static ConnectionDirection select(final boolean active, final ConnectionDirection connectionDirection) {
        return active ? connectionDirection : ConnectionDirection.BOTH;
    }
    
    /**
     * BOTH counts as inactive, and every other value counts as active.
     */
    public final boolean isActive() {
        return !ConnectionDirection.BOTH.equals(this);
    }
    
    /**
     * IN swaps with OUT and BOTH stays BOTH. Any other active value, including combined ones,
     * gives IN.
     */
    public final ConnectionDirection getOpposite() {
        if (this.isActive()) {
            return this.equals(ConnectionDirection.IN) ? ConnectionDirection.OUT : ConnectionDirection.IN;
        }
        return this;
    }
}
