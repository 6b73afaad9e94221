/*
 * Supplies the descriptors of a sensor set. Most getters build a new WeightedSumOperator over one
 * or more fields of the status and frame counter models, and two of them also pass the factor
 * 0.008. Every call creates a fresh object, so callers that compare descriptors by identity get a
 * different one each time. Sensors A, C and D return null; B wraps this provider in a
 * DivideByThousandMetric, and E returns a new CalendarFactory.
 */
package unnamed;

public final class SensorModelProvider2 implements SensorSet {
  public final CalendarProvider getSensorE() {
    return new CalendarFactory();
  }

  /**
   * Combines slots 13 and 14 with the factor 0.008; getSensorR passes the same factor for slot 26
   * alone.
   */
  public final ValueDescriptor getSensorF() {
    return new WeightedSumOperator(new Object[]{
      wmt.common.sensormodels.ExtendedStatusModel.slot13,
      wmt.common.sensormodels.ExtendedStatusModel.slot14}, 0.008);
  }

  /**
   * Sensors G to P and S to X each wrap a single model field with no factor.
   */
  public final ValueDescriptor getSensorG() {
    return new WeightedSumOperator(wmt.common.sensormodels.ExtendedStatusModel.slot9);
  }

  public final ValueDescriptor getSensorH() {
    return new WeightedSumOperator(wmt.common.sensormodels.ExtendedStatusModel.slot10);
  }

  public final ValueDescriptor getSensorI() {
    return new WeightedSumOperator(wmt.common.sensormodels.ExtendedStatusModel.slot11);
  }

  public final ValueDescriptor getSensorJ() {
    return new WeightedSumOperator(wmt.common.sensormodels.ExtendedStatusModel.slot7);
  }

  public final ValueDescriptor getSensorK() {
    return new WeightedSumOperator(wmt.common.sensormodels.ExtendedStatusModel.slot5);
  }

  public final ValueDescriptor getSensorL() {
    return new WeightedSumOperator(wmt.common.sensormodels.ExtendedStatusModel.slot3);
  }

  public final ValueDescriptor getSensorM() {
    return new WeightedSumOperator(wmt.common.sensormodels.ExtendedStatusModel.slot6);
  }

  public final ValueDescriptor getSensorN() {
    return new WeightedSumOperator(wmt.common.sensormodels.FrameCounterModel.descriptor5);
  }

  public final ValueDescriptor getSensorO() {
    return new WeightedSumOperator(wmt.common.sensormodels.FrameCounterModel.descriptor3);
  }

  public final ValueDescriptor getSensorP() {
    return new WeightedSumOperator(wmt.common.sensormodels.ExtendedStatusModel.slot4);
  }

  /**
   * Wraps slots 1 to 8 in one operator, listed in the order 5, 3, 6, 1, 7, 4, 2, 8.
   */
  public final ValueDescriptor getSensorQ() {
    return new WeightedSumOperator(new Object[]{
      wmt.common.sensormodels.ExtendedStatusModel.slot5,
      wmt.common.sensormodels.ExtendedStatusModel.slot3,
      wmt.common.sensormodels.ExtendedStatusModel.slot6,
      wmt.common.sensormodels.ExtendedStatusModel.slot1,
      wmt.common.sensormodels.ExtendedStatusModel.slot7,
      wmt.common.sensormodels.ExtendedStatusModel.slot4,
      wmt.common.sensormodels.ExtendedStatusModel.slot2,
      wmt.common.sensormodels.ExtendedStatusModel.slot8});
  }

  public final ValueDescriptor getSensorR() {
    return new WeightedSumOperator(wmt.common.sensormodels.ExtendedStatusModel.slot26, 0.008);
  }

  public final ValueDescriptor getSensorS() {
    return new WeightedSumOperator(wmt.common.sensormodels.ExtendedStatusModel.slot22);
  }

  public final ValueDescriptor getSensorT() {
    return new WeightedSumOperator(wmt.common.sensormodels.ExtendedStatusModel.slot23);
  }

  public final ValueDescriptor getSensorU() {
    return new WeightedSumOperator(wmt.common.sensormodels.ExtendedStatusModel.slot24);
  }

  /**
   * Mixes two models: a field from SensorModelTwo first, then status slots 33 to 40.
   */
  public final ValueDescriptor getSensorV() {
    return new WeightedSumOperator(new Object[]{
      wmt.common.sensormodels.SensorModelTwo.fieldNineteen,
      wmt.common.sensormodels.ExtendedStatusModel.slot33,
      wmt.common.sensormodels.ExtendedStatusModel.slot34,
      wmt.common.sensormodels.ExtendedStatusModel.slot35,
      wmt.common.sensormodels.ExtendedStatusModel.slot36,
      wmt.common.sensormodels.ExtendedStatusModel.slot37,
      wmt.common.sensormodels.ExtendedStatusModel.slot38,
      wmt.common.sensormodels.ExtendedStatusModel.slot39,
      wmt.common.sensormodels.ExtendedStatusModel.slot40});
  }

  /**
   * Slots 16, 17 and 21 together; getSensorX wraps slot 16 alone.
   */
  public final ValueDescriptor getSensorW() {
    return new WeightedSumOperator(new Object[]{
      wmt.common.sensormodels.ExtendedStatusModel.slot16,
      wmt.common.sensormodels.ExtendedStatusModel.slot17,
      wmt.common.sensormodels.ExtendedStatusModel.slot21});
  }

  public final ValueDescriptor getSensorX() {
    return new WeightedSumOperator(wmt.common.sensormodels.ExtendedStatusModel.slot16);
  }

  /**
   * A, C and D return null, so code reading this set has to handle a missing descriptor for them.
   */
  public final wmt.common.components.PlotRenderer getSensorA() {
    return null;
  }

  /**
   * Passes this provider itself to DivideByThousandMetric.
   */
  public final ValueDescriptor getSensorB() {
    return new DivideByThousandMetric(this);
  }

  public final ValueDescriptor getSensorC() {
    return null;
  }

  public final ValueDescriptor getSensorD() {
    return null;
  }
}
