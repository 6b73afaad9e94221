package unnamed;

import portal.publishers.Operation2;
import wmt.common.framework.ContextId;

/**
 * Follows the primary contexts of the protection chain starting at the scope's context and
 * returns the last one. This is the scope's context itself if there are no protections.
 *
 */
final class ChainEndOperation implements Operation2 {
    /** The context being tested */
    private Scope context;
    /** The source of protection information */
    private SlotProtectionManager source;


    ChainEndOperation(Scope context, SlotProtectionManager source) {
        this.context = context;
        this.source = source;
    }

    /**
     * The loop stops only when a primary context is null; a cycle of primary contexts would keep
     * it running forever.
     */
    public Object operate() {
        // Obtain the current information
        ContextId effective = context.getFramework();
        ProtectionInfo current = source.getChildProtections(effective);
        // Each step looks up the protections of the context it has just reached.
        while (current.getPrimaryContext() != null) {
            effective = current.getPrimaryContext();
            current = source.getChildProtections(effective);
        }

        return effective;
    }


}
