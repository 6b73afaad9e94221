package unnamed;

/**
 * Decides whether a function is enabled for a slot.
 */
final class ActivationCheck implements portal.publishers.Operation2 {

    private portal.publishers.ValueCell enabledFlag;
    private portal.publishers.ValueCell stateSource;
    private ShelfSlot peer;

    /** Creates the check.
     */
    ActivationCheck(portal.publishers.ValueCell enabledFlag, 
                    portal.publishers.ValueCell stateSource, 
                    ShelfSlot ido) {
        this.enabledFlag = enabledFlag;
        this.stateSource = stateSource;
        this.peer = ido;
    }


    /** Decides if the parameter turn on function should be controlled
     * by the setting on the target object or just be made
     * always on.
     */
    public final Object operate() {
        // Turned off while the flag is not set.
        if (!(Boolean) enabledFlag.getValue()) return Boolean.FALSE;
        // Read only once the flag is set, so the state cell is not consulted while the function is
        // off.
        ElementType pid = 
        (ElementType) stateSource.getValue();
        // If the state is not ready, the parameter editing
        // functions are going to be turned off.
        if (!pid.isReady()) return Boolean.FALSE;
        // Restricted elements allow the function only on unpaired slots; all other ready elements
        // allow it always.
        if (pid.isRestricted()) {
            return DisplayFlags.box(!peer.isPaired()); }
        else { return Boolean.TRUE; }
    }
}
