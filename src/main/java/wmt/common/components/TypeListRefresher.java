/*
 * Rebuilds a PartnerLicenseDialog's types list and labels when its model-type cell or partner map
 * changes. While either cell is unsettled, the list is emptied instead.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import unnamed.EnabledTypeEntry;
import unnamed.Refreshable2;

import portal.publishers.ValueCell;

final class TypeListRefresher implements Refreshable2
{

    private ValueCell source;
    private PartnerLicenseDialog owner;


    TypeListRefresher(PartnerLicenseDialog owner, ValueCell modelType)
    {
        super();
        this.owner = owner;
        this.source = modelType;
    }


	public final void refresh()
    {
        // Both cells must be settled, because their values are cast and read right after.
        if (this.source.isSettled() && this.owner.partnerMap.isSettled())
        {
            PartnerLicenseDialog.refreshTypesList(
                this.owner,
                EnabledTypeEntry.strip((Collection<EnabledTypeEntry>)this.source.getValue()),
                (Map)this.owner.partnerMap.getValue());
            // refreshLabels runs after refreshTypesList because it reads the selection that
            // refreshTypesList sets.
            PartnerLicenseDialog.refreshLabels(this.owner);
            return;
        }
        // An empty list and an empty map clear the list. refreshLabels is skipped here, since no
        // type would be selected.
        PartnerLicenseDialog.refreshTypesList(this.owner, new ArrayList(), new HashMap());
    }
}
