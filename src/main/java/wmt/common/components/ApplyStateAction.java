package wmt.common.components;

import portal.publishers.ValueCell;

import unnamed.EnabledTypeEntry;
import unnamed.Refreshable2;

import wmt.common.framework.ContextId;

final class ApplyStateAction implements Refreshable2 {
    private ValueCell name;
    private ValueCell description;
    private PartnerLicenseDialog owner;

    ApplyStateAction(PartnerLicenseDialog owner, ValueCell name, ValueCell description) {
        this.owner = owner;
        this.name = name;
        this.description = description;
    }

    /**
     * With the updater active, all fields are filled in from the selection. Otherwise only the
     * enabled entry is shown if present, and with no entry everything is cleared.
     */
    public final void refresh() {
        if(owner.descriptionUpdater.allEnabled()) {
            PartnerLicenseDialog.showDescription(this.owner.descriptionArea, (EnabledTypeEntry)
                    this.owner.enabledPublisher.getValue(), (ContextId) this.owner
                    .selectedPartner.getValue(), (String) this.name.getValue(),
                    (String) this.description.getValue(), null);
        } else if (owner.enabledPublisher.hasValue()) {
                PartnerLicenseDialog.showDescription(this.owner.descriptionArea, (EnabledTypeEntry)
                        this.owner.enabledPublisher.getValue(), null, null, null,
                        null);
            } else {
                PartnerLicenseDialog.showDescription(this.owner.descriptionArea, null, null, null,
                        null, null);
            }
        }
    }
