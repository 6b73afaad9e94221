/*
 * Computes a Boolean each time operate() runs. It reads the current values of the two cells and
 * passes them, with the CAPACITY_COMPARISON definition and a boxed true argument, to the capacity
 * model's dispatcher.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

final class CapacityComparisonOperator implements Operation2 {
  CapacityComparisonOperator(ObjectOperations objectOperations, ValueCell valueCell, ValueCell valueCell2) {
    this.capacityModel = objectOperations;
    this.leftOperand = valueCell;
    this.rightOperand = valueCell2;
  }
  public final Object operate() {
    // The operands are read at every call, so the result follows the cells' current values; a
    // non-Boolean dispatcher result raises ClassCastException here.
    return (Boolean) this.capacityModel.dispatcher.call(MibDefinitions.CAPACITY_COMPARISON, DisplayFlags.box(true), new Object[]{this.leftOperand.getValue(), this.rightOperand.getValue()});
  }
  private ObjectOperations capacityModel;
  private ValueCell leftOperand;
  private ValueCell rightOperand;
}
