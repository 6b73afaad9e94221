/*
 * Resolves a scope to a sensor range: the owning panel supplies the grabber for that scope and
 * source slot, and the range is read from fields slot13 and slot14 of the extended status model.
 */
package unnamed;

import wmt.common.sensormodels.ExtendedStatusModel;

final class SensorFieldEvaluator implements ScopeResolver
{
   private ShelfSlot sourceModel;
   private SensorPanel owner;

   SensorFieldEvaluator(SensorPanel owner, ShelfSlot sourceModel)
   {
      this.owner = owner;
      this.sourceModel = sourceModel;
   }

   public final Object resolve(Scope slot)
   {
      DacPerformanceDataGrabber grabber = SensorPanel.grabberFor(this.owner, slot, this.sourceModel);
      return SensorPanel.sensorRange(this.owner, grabber, ExtendedStatusModel.slot13, ExtendedStatusModel.slot14);
   }
}
