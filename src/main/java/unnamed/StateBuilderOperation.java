/*
 * Recomputes a state on each operate call by handing its slot, protection walker and registry to
 * ConditionResolver.buildState.
 */
package unnamed;

import portal.publishers.Operation2;
import wmt.common.framework.ContextId;

final class StateBuilderOperation implements Operation2 {
   private ContextId slot;
   private SlotProtectionManager walker;
   private ComponentRegistry mapper;

   StateBuilderOperation(ContextId slot, SlotProtectionManager walker, ComponentRegistry mapper) {
      this.slot = slot;
      this.walker = walker;
      this.mapper = mapper;
   }

   public final Object operate() {
      return ConditionResolver.buildState(this.slot, this.walker, this.mapper);
   }
}
