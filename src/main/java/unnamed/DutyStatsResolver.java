/*
 * Resolves a scope to one sensor reading: the owning panel supplies the performance-data grabber
 * for that scope and source slot, and field slot26 of the extended status model is read through
 * it.
 */
package unnamed;

import wmt.common.sensormodels.ExtendedStatusModel;

final class DutyStatsResolver implements ScopeResolver
{
   private ShelfSlot sourceModel;
   private SensorPanel owner;

   DutyStatsResolver(SensorPanel owner, ShelfSlot sourceModel)
   {
      this.owner = owner;
      this.sourceModel = sourceModel;
   }

   public final Object resolve(Scope slot)
   {
      DacPerformanceDataGrabber grabber = SensorPanel.grabberFor(this.owner, slot, this.sourceModel);
      return SensorPanel.sensorValue(this.owner, grabber, ExtendedStatusModel.slot26);
   }
}
