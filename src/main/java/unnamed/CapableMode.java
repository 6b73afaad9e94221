package unnamed;

/**
 * Mode marker whose text form is its formal name.
 */
final class CapableMode {
    /**
     * @return The formal name.
     */
    public final String toString() {
        return "CAPABLE";
    }
}
