package unnamed;

/**
 * Mode marker whose text form is its formal name.
 */
final class FipsCapableMode {
    /**
     * @return The formal name.
     */
    public final String toString() {
        return "FIPS_CAPABLE";
    }
}
