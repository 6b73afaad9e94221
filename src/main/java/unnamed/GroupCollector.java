package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Collects the sets of port slots of the table rows that share a non-zero
 * group identifier.
 */
final class GroupCollector implements portal.publishers.Operation2 {

    /** The source for the table that is watched by this computation
     * engine. */
    private portal.publishers.Table source;

    /** Creates a collector over the given table.
     */
    GroupCollector(portal.publishers.Table pus) { source = pus; }

    /** sub method used to collect the set of all groups. */
    private Set collectGroups() {
        // Maps each group id to its set of port slots; ids are boxed so equal ids share one set.
        Map collect = new HashMap();
        for (int j=0; j < source.size2(); j++) {
            int groupID = ((Decimal) source.getValue(j, 
                    syviza.definition.MibDefinitions.GROUP_ID)).intValue();
            // Group id 0 marks a row that belongs to no group.
            if (groupID == 0) continue; // skip inactive guys
            try {
                // keep only the port slots of the matching entries.
                ShelfSlot xbl = ShelfSlot.fromKey(
                        (ObjectIdentifier2)source.getValue(j, portal.publishers.RadioPublishedTable.SLOT_ID));

                if (xbl.isPhysicalPort()) {
                    ((Set) CollectionUtils.putIfAbsent(
                        collect, NumberUtil.boxInt(groupID), 
                        new HashSet())).add(xbl);
                }
            } catch (IllegalArgumentException ix) { }
        }
        // Only the sets are returned; the group ids are dropped, and equal sets merge into one.
        return new HashSet(collect.values()); 
    }

   /** Returns the collected groups. */
    public final Object operate() { return collectGroups(); }
}
