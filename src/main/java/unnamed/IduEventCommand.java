/*
 * Terminal type for the IDU card. It gives the base class a code, a localized label, an event OID
 * and three numeric arguments, and lists the physical locations the card's slots map to.
 */
package unnamed;

import wmt.common.framework.EventOID;

/** Terminal type for the "IDU" card type */
final class IduEventCommand extends TerminalType {

    public IduEventCommand() {
        super("IDU", Strings.iduLabel.format(new String[0]), new EventOID("7.4.1.1"), 4, 1, 1);
    }

    @Override
	protected wmt.common.framework.PhysicalLocation[] createSlots() {
        // The six locations in order: rack slot 1, the location derived from rack slot 1, rack
        // slots 2 and 3, the NCC position and the fan position.
        return new wmt.common.framework.PhysicalLocation[] {wmt.common.framework.PhysicalLocation.rackSlot1,
                wmt.common.framework.PhysicalLocation.rackSlot1.getDerivedLocation(),
                wmt.common.framework.PhysicalLocation.rackSlot2,
                wmt.common.framework.PhysicalLocation.rackSlot3,
                wmt.common.framework.PhysicalLocation.rackNcc1,
                wmt.common.framework.PhysicalLocation.rackFan1,
        };
    }
}
