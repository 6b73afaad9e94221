package unnamed;

import java.util.Iterator;
import java.util.Set;

/**
 * Checks that no other member of the item's groups is contained in a second
 * set.
 */
final class ExclusivityCheck implements portal.publishers.Operation2 {

    /** Cell holding the set of groups.
     */
    private portal.publishers.ValueCell groups; 

    /** The item whose groups are checked.
    */
    private ShelfSlot item;

    /** Cell holding the set of items that conflict with the item. */
    private portal.publishers.ValueCell otherGroups; 

    /** Constructs all the evaluation types.
     */
    ExclusivityCheck(portal.publishers.ValueCell groups, 
            ShelfSlot item, 
            portal.publishers.ValueCell occupancy) {
        this.groups = groups;
        this.item = item;
        this.otherGroups = occupancy;
    }


    /** Does the actual evaluation that the associated node is not tied
     * to a group where another member is in conflict with it.
     */
    public final Object operate() {
        // The item may belong to several groups; each one containing it is checked.
        for (Iterator i = ((Set) groups.getValue()).iterator(); i.hasNext(); ) {
            Set group = (Set) i.next();
            if (group.contains(item)) {
                for (Iterator cs = group.iterator(); cs.hasNext(); ) {
                    ShelfSlot kk =(ShelfSlot) cs.next();
                    // The item itself is skipped, so its own occupancy never counts as a conflict.
                    if (!(item.equals(kk)) 
                            && ((Set) otherGroups.getValue()).contains(kk)) {
                        // A single conflicting member is enough to fail the check.
                        return DisplayFlags.box(false);
                    }
                }
            }
        }
        return DisplayFlags.box(true);
    }
}
