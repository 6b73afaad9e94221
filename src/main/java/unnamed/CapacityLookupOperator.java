package unnamed;

import portal.publishers.Checkable;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;

/**
 * Looks up a capacity from the rate in typeOperand and the link type in sizeOperand, using the
 * given mode.
 */
final class CapacityLookupOperator implements Operation2 {
  CapacityLookupOperator(ObjectOperations objectOperations, ValueCell valueCell, ValueCell valueCell2, Checkable checkable) {
    this.capacityModel = objectOperations;
    this.typeOperand = valueCell;
    this.sizeOperand = valueCell2;
    this.mode = checkable;
  }
  public final Object operate() {
    // typeOperand must hold a TransmissionRate and sizeOperand a LinkType2, despite their names.
    return this.capacityModel.lookupCapacity((TransmissionRate) this.typeOperand.getValue(), (LinkType2) this.sizeOperand.getValue(), this.mode);
  }
  private ValueCell typeOperand;
  private ValueCell sizeOperand;
  private Checkable mode;
  private ObjectOperations capacityModel;
}
