package unnamed;

/**
 * Instances of <code>LaunchMode</code> identify how the application
 * was launched.
 */
public final class LaunchMode implements Comparable {
    
    /** New launch */
    public static final LaunchMode LAUNCH_NEW = new LaunchMode("launchNew");
    
    /** IDU launch */
    public static final LaunchMode LAUNCH_IDU = new LaunchMode("launchIdu");
    
    /** Recent launch */
    public static final LaunchMode LAUNCH_RECENT = new LaunchMode("launchRecent");
    
    /** Ordinal to be assigned to the next instance */
    private static int nextOrdinal = 1;
    
    /** The name */
    private final String name;
    
    /** Ordinal assigned to each instance */
    private final int ordinal; 
    
    /**
     * Constructs an instance of <code>LaunchMode</code>.
     * @param name the name
     */
    private LaunchMode(String name) {
        this.name = name;
        // Ordinals follow the order of the static initialisers, so NEW is 1, IDU is 2 and RECENT
        // is 3. nextOrdinal must therefore be declared before these constants are created, or they
        // would all get 0 from the default.
        this.ordinal = nextOrdinal++;                
    }
    
    /**
     * Gets a printable rendition of <code>this</code>.
     * @return the name
     */
    public String toString() {
        return name;
    }
    
    /**
     * Compares the ordinals of <code>this</code>
     * and another <code>LaunchMode</code>.
     * 
     * @param obj another instance
     * @return a negative value indicating that the argument is greater than
     * this <code>LaunchMode</code>
     */
    public int compareTo(Object obj) {
        if (!(obj instanceof LaunchMode)) {
            // Any non-LaunchMode argument, including null, sorts before this instance, so
            // compareTo does not throw for it.
            return 1;
        }
        LaunchMode other = (LaunchMode) obj;
        // Subtracting ordinals cannot overflow, because there are only three small ordinals.
        return ordinal - other.ordinal;
    }
}
