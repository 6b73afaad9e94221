package unnamed;

/**
 * Selects a boolean value depending upon the current access level: false
 * for a privileged level, a value derived from the port for the first level
 * on a paired port, and the fallback cell's value otherwise.
 */
final class ConditionalValueCheck implements portal.publishers.Operation2 {

    // source value for getting info corresponding to the current permission
    private portal.publishers.ValueCell kindSource;

    private ShelfSlot port;

    // cell whose value is used in all other cases
    private portal.publishers.ValueCell fallback;

    /** Creates the check. */
    ConditionalValueCheck(portal.publishers.ValueCell kindSource, 
            ShelfSlot kIdentifier, 
            portal.publishers.ValueCell state) {
        this.kindSource = kindSource;
        this.port = kIdentifier;
        this.fallback = state;
    }


    public final Object operate() {
        AccessLevel pmp =
            (AccessLevel) kindSource.getValue();
        // Privileged levels are checked first, so they always get false whatever the port is.
        if (pmp.isPrivileged()) {
            return Boolean.FALSE;
        } else if ((pmp == AccessLevel.LEVEL_1) && port.isPaired() ) {
            // On a paired port at level one, only pair index 1 yields true.
            return DisplayFlags.box(port.getPairIndex() == 1);
        } else {
            // Every other case defers to the fallback cell's value.
            return (Boolean) fallback.getValue();
        }
    }
}
