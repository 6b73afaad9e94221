/*
 * Supplies the sensor set's members and builds a new object on each call. Most members return a
 * WeightedSumOperator over one or more fields of ProtocolStatusModel, SensorModelTwo or
 * FrameCounterModel. E returns a fresh CalendarFactory and B a ScaledValueProvider2 built on this
 * catalog. A, C and D return null, so callers of those three must handle null.
 */
package unnamed;

import wmt.common.components.PlotRenderer;
import wmt.common.sensormodels.FrameCounterModel;
import wmt.common.sensormodels.ProtocolStatusModel;
import wmt.common.sensormodels.SensorModelTwo;

public final class SensorModelCatalog implements SensorSet {
   public final CalendarProvider getSensorE() {
      return new CalendarFactory();
   }

   @Override
   public final ValueDescriptor getSensorF() {
      // F and R are the only members that pass a second argument, 0.008, to the operator.
      return new WeightedSumOperator(ProtocolStatusModel.descriptor4, 0.008D);
   }

   @Override
   public final ValueDescriptor getSensorG() {
      // G to J, and S to U, each wrap one ProtocolStatusModel descriptor using the single-argument
      // constructor.
      return new WeightedSumOperator(ProtocolStatusModel.descriptor1);
   }

   @Override
   public final ValueDescriptor getSensorH() {
      return new WeightedSumOperator(ProtocolStatusModel.descriptor3);
   }

   @Override
   public final ValueDescriptor getSensorI() {
      return new WeightedSumOperator(ProtocolStatusModel.descriptor2);
   }

   @Override
   public final ValueDescriptor getSensorJ() {
      return new WeightedSumOperator(ProtocolStatusModel.descriptor5);
   }

   @Override
   public final ValueDescriptor getSensorK() {
      // K, L and M each wrap one SensorModelTwo field, and N, O and P each wrap one
      // FrameCounterModel descriptor; Q below combines all six.
      return new WeightedSumOperator(SensorModelTwo.fieldSix);
   }

   @Override
   public final ValueDescriptor getSensorL() {
      return new WeightedSumOperator(SensorModelTwo.fieldSeven);
   }

   @Override
   public final ValueDescriptor getSensorM() {
      return new WeightedSumOperator(SensorModelTwo.fieldFive);
   }

   @Override
   public final ValueDescriptor getSensorN() {
      return new WeightedSumOperator(FrameCounterModel.descriptor5);
   }

   @Override
   public final ValueDescriptor getSensorO() {
      return new WeightedSumOperator(FrameCounterModel.descriptor3);
   }

   @Override
   public final ValueDescriptor getSensorP() {
      return new WeightedSumOperator(FrameCounterModel.descriptor7);
   }

   @Override
   public final ValueDescriptor getSensorQ() {
      // Besides the six single-field sources of K to P, this array adds FrameCounterModel
      // descriptor1, which no getter here offers alone.
      return new WeightedSumOperator(new Object[]{SensorModelTwo.fieldSix, SensorModelTwo.fieldSeven, SensorModelTwo.fieldFive, FrameCounterModel.descriptor5, FrameCounterModel.descriptor3, FrameCounterModel.descriptor7, FrameCounterModel.descriptor1});
   }

   @Override
   public final ValueDescriptor getSensorR() {
      return new WeightedSumOperator(ProtocolStatusModel.descriptor9, 0.008D);
   }

   @Override
   public final ValueDescriptor getSensorS() {
      return new WeightedSumOperator(ProtocolStatusModel.descriptor6);
   }

   @Override
   public final ValueDescriptor getSensorT() {
      return new WeightedSumOperator(ProtocolStatusModel.descriptor8);
   }

   @Override
   public final ValueDescriptor getSensorU() {
      return new WeightedSumOperator(ProtocolStatusModel.descriptor7);
   }

   @Override
   public final ValueDescriptor getSensorV() {
      return new WeightedSumOperator(SensorModelTwo.fieldNineteen);
   }

   @Override
   public final ValueDescriptor getSensorW() {
      // Combines the SensorModelTwo field used by X with FrameCounterModel descriptor8.
      return new WeightedSumOperator(new Object[]{SensorModelTwo.fieldEighteen, FrameCounterModel.descriptor8});
   }

   @Override
   public final ValueDescriptor getSensorX() {
      return new WeightedSumOperator(SensorModelTwo.fieldEighteen);
   }

   @Override
   public final PlotRenderer getSensorA() {
      return null;
   }

   @Override
   public final ValueDescriptor getSensorB() {
      // The provider is given this catalog instance itself.
      return new ScaledValueProvider2(this);
   }

   @Override
   public final ValueDescriptor getSensorC() {
      return null;
   }

   @Override
   public final ValueDescriptor getSensorD() {
      return null;
   }
}
