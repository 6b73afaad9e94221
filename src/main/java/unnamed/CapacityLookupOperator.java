package unnamed;

import portal.publishers.Checkable;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;

/**
 * Looks up a capacity from the rate in rateOperand and the link type in linkTypeOperand, using the
 * given mode.
 */
final class CapacityLookupOperator implements Operation2 {
  CapacityLookupOperator(ObjectOperations objectOperations, ValueCell valueCell, ValueCell valueCell2, Checkable checkable) {
    this.capacityModel = objectOperations;
    this.rateOperand = valueCell;
    this.linkTypeOperand = valueCell2;
    this.mode = checkable;
  }
  public final Object operate() {
    return this.capacityModel.lookupCapacity((TransmissionRate) this.rateOperand.getValue(), (LinkType2) this.linkTypeOperand.getValue(), this.mode);
  }
  private ValueCell rateOperand;
  private ValueCell linkTypeOperand;
  private Checkable mode;
  private ObjectOperations capacityModel;
}
