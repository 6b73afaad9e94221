package wmt.common.components;

import unnamed.ConnectableKey;
import unnamed.Refreshable;

class ContextSwitchHandler implements Refreshable {
    private PartnerLicenseDialog owner;

    ContextSwitchHandler(PartnerLicenseDialog owner) {
        this.owner = owner;
    }

    /**
     * No selected partner clears the selected context, and a selection stores its context id.
     */
    public final void refresh() {
        ConnectableKey partner;
        if ((partner = owner.partnerTable.getSelectedKey()) == null) {
            owner.selectedPartner.clear();
            return;
        }
        owner.selectedPartner.setValue(partner.getContextId());
    }
}
