/*
 * Chooses a device type from the command cell. The command's type is mapped through
 * ConditionResolver.stateMap unless the state cell has a selection whose level is none.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.DeviceType;

final class StateResolver implements Operation2 {
   private ValueCell stateSource;
   private ValueCell commandSource;

   StateResolver(ValueCell stateSource, ValueCell commandSource) {
      this.stateSource = stateSource;
      this.commandSource = commandSource;
   }

   public final Object operate() {
      DeviceType type;
      // A selection at level none keeps the raw command type. Otherwise the mapped type is used,
      // falling back to the raw command type when stateMap has no entry for it.
      if(((QueryContext)this.stateSource.getValue()).hasSelection() && !((QueryContext)this.stateSource.getValue()).getSelection().isNotNone()) {
         type = (DeviceType)this.commandSource.getValue();
      } else if((type = (DeviceType)ConditionResolver.stateMap.get(this.commandSource.getValue())) == null) {
         type = (DeviceType)this.commandSource.getValue();
      }

      return type;
   }
}
