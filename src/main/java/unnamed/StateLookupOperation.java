/*
 * Resolves a device type for a slot through ConditionResolver.resolveState on each operate call.
 * It substitutes invalidType when that returns null, so this method never passes a null from
 * resolveState on to its caller.
 */
package unnamed;

import portal.publishers.Operation2;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

final class StateLookupOperation implements Operation2 {
   private ContextId slot;
   private SlotProtectionManager walker;
   private ComponentRegistry mapper;

   StateLookupOperation(ContextId slot, SlotProtectionManager walker, ComponentRegistry mapper) {
      this.slot = slot;
      this.walker = walker;
      this.mapper = mapper;
   }

   public final Object operate() {
      DeviceType type;
      if((type = ConditionResolver.resolveState(this.slot, this.walker, this.mapper)) == null) {
         type = DeviceType.invalidType;
      }

      return type;
   }
}
