/*
 * Terminal type with a fixed slot layout: the constructor hands an identifier, a localized
 * description, an EventOID and three numbers to TerminalType, and createSlots lists shelf slots 1
 * to 10, each followed by its derived location, then the NCC and two fan locations, 23 entries in
 * all.
 */
package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;

final class DefaultEventSet extends TerminalType
{

    public DefaultEventSet()
    {
        super("INUe", Strings.INUE_DESCRIPTION.format(new String[0]), new EventOID("7.3.1.1"), 12, 2, 6);
    }

    /**
     * A new array is built on each call; each slot's derived location sits directly after the
     * slot.
     */
    protected PhysicalLocation[] createSlots()
    {
        return (new PhysicalLocation[] {
            PhysicalLocation.shelfSlot1, PhysicalLocation.shelfSlot1.getDerivedLocation(), PhysicalLocation.shelfSlot2, PhysicalLocation.shelfSlot2.getDerivedLocation(), PhysicalLocation.shelfSlot3, PhysicalLocation.shelfSlot3.getDerivedLocation(), PhysicalLocation.shelfSlot4, PhysicalLocation.shelfSlot4.getDerivedLocation(), PhysicalLocation.shelfSlot5, PhysicalLocation.shelfSlot5.getDerivedLocation(), 
            PhysicalLocation.shelfSlot6, PhysicalLocation.shelfSlot6.getDerivedLocation(), PhysicalLocation.shelfSlot7, PhysicalLocation.shelfSlot7.getDerivedLocation(), PhysicalLocation.shelfSlot8, PhysicalLocation.shelfSlot8.getDerivedLocation(), PhysicalLocation.shelfSlot9, PhysicalLocation.shelfSlot9.getDerivedLocation(), PhysicalLocation.shelfSlot10, PhysicalLocation.shelfSlot10.getDerivedLocation(), 
            PhysicalLocation.shelfNcc1, PhysicalLocation.shelfFan1, PhysicalLocation.shelfFan2
        });
    }
}
