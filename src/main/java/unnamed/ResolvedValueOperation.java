package unnamed;

import portal.publishers.Operation2;

/**
 * Looks up the protection information for the scope's context and returns its primary context
 * when {@link ProtectionInfo#hasSelection()} reports true, otherwise the scope's own context.
 *
 */
final class ResolvedValueOperation implements Operation2 {
    private SlotProtectionManager source;
    private Scope context;


    ResolvedValueOperation(SlotProtectionManager source, Scope context) {
        this.source = source;
        this.context = context;
    }

    /**
     * This is recomputed on every call, so it follows the current protection state.
     */
    public Object operate() {
        // Obtain the current information
        ProtectionInfo current = source.getChildProtections(context.getFramework());
        // The primary context is returned only when a selection is set.
        if (current.hasSelection()) {
            return current.getPrimaryContext();
        } else {
            return context.getFramework();
        }
    }


}
