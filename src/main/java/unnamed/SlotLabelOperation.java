/*
 * Builds a slot label after climbing protection links. Starting from a context, it follows parent
 * contexts while the protection info has a selection, then names the slot it reaches by device
 * type.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

final class SlotLabelOperation implements Operation2 {
   private ContextId start;
   private SlotProtectionManager walker;
   private ValueCell typeSource;

   SlotLabelOperation(ContextId slot, SlotProtectionManager walker, ValueCell typeSource) {
      this.start = slot;
      this.walker = walker;
      this.typeSource = typeSource;
   }

   public final Object operate() {
      ContextId current = this.start;

      ProtectionInfo info;
      // Ends only at a context whose info has no selection; for example, a slot selected under
      // parent slot 3 ends with slot 3's number.
      for(info = this.walker.getProtectionInfo2(current); info.hasSelection(); info = this.walker.getProtectionInfo2(current)) {
         current = info.getParentContext();
      }

      DeviceType type;
      // noneType yields "slot" plus the number, such as "slot4"; any other type yields its title,
      // a space and the number, with dacGe3Type titled as ethernetTypeE.
      if((type = (DeviceType)this.typeSource.getValue()) == DeviceType.noneType) {
         return "slot" + current.getSlotNumber();
      } else {
         if(type == DeviceType.dacGe3Type) {
            type = DeviceType.ethernetTypeE;
         }

         return type.getTitle() + " " + current.getSlotNumber();
      }
   }
}
