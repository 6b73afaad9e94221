/*
 * Describes the terminal type with the short name IDU and a localized description, and lists the
 * cabinet locations it uses.
 */
package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;

final class SignalTypeDescriptor extends TerminalType
{
    public SignalTypeDescriptor()
    {
        super(
            "IDU",
            Strings.IDU_DESCRIPTION.format(new String[0]),
            new EventOID("7.4.1.1"), 5, 1, 1);
    }

    protected final PhysicalLocation[] createSlots()
    {
        // Seven locations in a fixed order: slot 1 and the location derived from it, slots 2 to 4,
        // then cabinetNcc1 and cabinetFan1.
        return new PhysicalLocation[] {PhysicalLocation.cabinetSlot1,
                                       PhysicalLocation.cabinetSlot1.getDerivedLocation(),
                                       PhysicalLocation.cabinetSlot2,
                                       PhysicalLocation.cabinetSlot3,
                                       PhysicalLocation.cabinetSlot4,
                                       PhysicalLocation.cabinetNcc1,
                                       PhysicalLocation.cabinetFan1};
    }
}
