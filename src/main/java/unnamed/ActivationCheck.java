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
        // isReady read from ConditionalOperator2: QUATERNARY, QUINARY and special modes turn the
        // function off.
        if (pid == ElementType.QUATERNARY || pid == ElementType.QUINARY || pid.isSpecial()) return Boolean.FALSE;
        // Restricted elements allow the function only on unpaired slots; all other ready elements
        // allow it always.
        // isRestricted read from ConditionalOperator2: the modes with a category are the restricted ones.
        if (pid.hasCategory()) {
            return DisplayFlags.box(!peer.isPaired()); }
        else { return Boolean.TRUE; }
    }
}
