/*
 * Computes the icon to show for a device from values held by a ConditionResolver. Each operate
 * call reads the device type and two message levels from the owner's sources. It swaps the shown
 * type in two level-dependent cases and otherwise asks DeviceType for the icon of the type itself.
 */
package unnamed;

import portal.publishers.Operation2;
import wmt.common.framework.DeviceType;
import wmt.common.framework.MessageLevel;

final class DeviceStateOperation implements Operation2 {
   private boolean autoMode;
   private ConditionResolver owner;

   DeviceStateOperation(ConditionResolver owner, boolean autoMode) {
      this.owner = owner;
      this.autoMode = autoMode;
   }

   public final Object operate() {
      DeviceType type = (DeviceType)this.owner.deviceTypeSource.getValue();
      if(type == DeviceType.tdmTypeT && ((MessageLevel)this.owner.levelSourceA.getValue()).isNotNone()) {
         return DeviceType.getIconFor(DeviceType.ethernetTdmTypeC, MessageLevel.none, this.autoMode);
      } else if(type == DeviceType.dacGe3Type && ((MessageLevel)this.owner.levelSourceB.getValue()).isNotNone()) {
         return DeviceType.getIconFor(DeviceType.nsmTypeA, MessageLevel.none, this.autoMode);
      } else {
         // In auto mode an oduType device gets its own icon scaled to 0.6 instead of the
         // level-based lookup; every other type is looked up with the level from source B.
         return this.autoMode && type == DeviceType.oduType?type.getScaledIcon(0.6F):DeviceType.getIconFor(type, (MessageLevel)this.owner.levelSourceB.getValue(), this.autoMode);
      }
   }
}
