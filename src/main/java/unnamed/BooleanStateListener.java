/*
 * Write side of a boolean that says whether the owner's slot is protected by its own context;
 * setting it adds or removes that protection in the SlotProtectionManager.
 */
package unnamed;

import portal.publishers.SettableOperation;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.Mode;

final class BooleanStateListener implements SettableOperation {
    private SlotProtectionManager model;
    private PortalPublishers owner;
    
    BooleanStateListener(PortalPublishers owner, SlotProtectionManager model) {
        this.owner = owner;
        this.model = model;
    }
    
    public void set(Object value) {
        Boolean current = (Boolean)value;
        // Nothing happens when the requested value already matches the current state.
        if(current.booleanValue()!=PortalPublishers.isProtectedByOwnContext(owner, model).booleanValue()) {
            if(current) {
                // Enabling pairs the adapter's ALPHA and BETA contexts at detail level, and
                // disabling removes the pairing at computeStatus's primary context.
                model.protect(owner.adapter.getContext(Mode.ALPHA),
                        owner.adapter.getContext(Mode.BETA),
                        MessageLevel.detail);
            }
            else {
                model.removePairing(owner.computeStatus(model).getPrimaryContext());
            }
        }
    }
}
