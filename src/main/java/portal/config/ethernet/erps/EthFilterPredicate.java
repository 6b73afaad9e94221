/*
 * Decides whether a cell, given as a pair of row and column, passes the filter. The selection
 * column passes only on rows with trunk type none and at least one selected port. The LACP setting
 * column passes only on rows that have grouped ports and trunk type LACP. Every other cell passes.
 */
package portal.config.ethernet.erps;

import java.util.Set;

final class EthFilterPredicate implements unnamed.ObjectFilter
{
    EthFilterPredicate(GevSettingsPanel timePanel)
    {
    }

    public final boolean applies(Object object)
    {
        unnamed.Pair cell = (unnamed.Pair) object;
        // A pair with no row passes unconditionally.
        if (cell._x != null)
        {
            if (portal.config.ethernet.erps.EthernetPortPublishers.selectionKey.equals(cell._y))
            {
                unnamed.PortSelection selection = (unnamed.PortSelection) ((portal.publishers.MutableTable) cell._x).getValue2(portal.config.ethernet.erps.EthernetPortPublishers.selectionKey);
                return portal.config.ethernet.erps.LacpTables.noneValue.equals(((portal.publishers.MutableTable) cell._x).getValue2(syviza.definition.MibDefinitions.trunkType)) && selection.getSelected().size() > 0;
            }
            // This value is read for every column except the selection column, so each row's
            // grouped-ports value must be a non-null Set, even when the column is not lacpSetting.
            boolean hasports = !((Set) ((portal.publishers.MutableTable) cell._x).getValue2(portal.config.ethernet.erps.EthernetPortPublishers.groupedPortsKey)).isEmpty();
            if (syviza.definition.MibDefinitions.lacpSetting.equals(cell._y))
            {
                syviza.definition.TrunkType type = (syviza.definition.TrunkType) ((portal.publishers.MutableTable) cell._x).getValue2(syviza.definition.MibDefinitions.trunkType);
                return hasports && type != null && type.equals(syviza.definition.TrunkType.lacp);
            }
        }
        return true;
    }
}
