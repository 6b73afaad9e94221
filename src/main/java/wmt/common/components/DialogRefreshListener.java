/*
 * Refreshes the partner table of a PartnerLicenseDialog from its selected type and partner map, or
 * clears it with nulls while the dialog's refreshUpdater reports its sources not all enabled.
 */
package wmt.common.components;

import java.util.Map;

import unnamed.Refreshable2;

final class DialogRefreshListener implements Refreshable2
{

    private PartnerLicenseDialog owner;


    DialogRefreshListener(PartnerLicenseDialog owner)
    {
        super();
        this.owner = owner;
    }


	public final void refresh()
    {
        if (this.owner.refreshUpdater.allEnabled())
        {
            PartnerLicenseDialog.refreshPartnerTable(
                this.owner,
                (ItemGroup)this.owner.selectedType.getValue(),
                (Map)this.owner.partnerMap.getValue());
            return;
        }
        // Passing null makes refreshPartnerTable clear the selection and show an empty partner
        // list.
        PartnerLicenseDialog.refreshPartnerTable(this.owner, null, null);
    }
}
