/*
 * Read side of the own-context protection flag, answered by
 * PortalPublishers.isProtectedByOwnContext for the owner and the protection manager.
 */
package unnamed;

import portal.publishers.Operation2;

final class StateGetter implements Operation2 {
    private SlotProtectionManager model;
    private PortalPublishers owner;
    
    StateGetter(PortalPublishers owner, SlotProtectionManager model) {
        this.owner = owner;
        this.model = model;
    }
    
    public Object operate() {
        return PortalPublishers.isProtectedByOwnContext(owner, model);
    }
}
