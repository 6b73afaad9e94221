/*
 * Derived value that returns, on each read, the primary context of the protection status the owner
 * computes from the SlotProtectionManager.
 */
package unnamed;

import portal.publishers.Operation2;

final class StateValueSupplier implements Operation2 {
    private SlotProtectionManager model;
    private PortalPublishers owner;
    
    StateValueSupplier(PortalPublishers owner, SlotProtectionManager protections) {
        this.owner = owner;
        model = protections;
    }
    
    public Object operate() {
        return owner.computeStatus(model).getPrimaryContext();
    }
}
