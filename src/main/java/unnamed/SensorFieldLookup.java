package unnamed;

import wmt.common.sensormodels.ExtendedStatusModel;

final class SensorFieldLookup implements FkResolver2
{
   private ShelfSlot sourceModel;
   private SensorPanel owner;

   SensorFieldLookup(SensorPanel owner, ShelfSlot sourceModel)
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
