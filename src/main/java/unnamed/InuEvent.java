/*
 * Defines the INU terminal type. It passes its code, formatted description, event identifier and
 * three numeric arguments to the TerminalType constructor, and supplies its slot list.
 */
package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;

final class InuEvent extends TerminalType {
   /**
    * Constructs the INU item.
    */
   public InuEvent() {
      super("INU", Strings.INU_DESCRIPTION.format(), new EventOID("7.3.1.1"), 5, 1, 4);
   }

   /**
    * @see TerminalType#createSlots()
    */
   protected PhysicalLocation[] createSlots() {
      // Builds a new ten-entry array: each of the four chassis slots followed by its derived
      // location, then the NCC and fan positions.
      return new PhysicalLocation[] {
         PhysicalLocation.chassisSlot1, PhysicalLocation.chassisSlot1.getDerivedLocation(),
         PhysicalLocation.chassisSlot2, PhysicalLocation.chassisSlot2.getDerivedLocation(),
         PhysicalLocation.chassisSlot3, PhysicalLocation.chassisSlot3.getDerivedLocation(),
         PhysicalLocation.chassisSlot4, PhysicalLocation.chassisSlot4.getDerivedLocation(),
         PhysicalLocation.chassisNcc1, PhysicalLocation.chassisFan1
      };
   }

}
