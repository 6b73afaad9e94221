/*
 * Computes a Boolean on each operate() call by passing the current values of two cells, with the
 * CAPACITY_NEGATED_COMPARISON definition and a boxed true argument, to the capacity model's
 * dispatcher.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

final class CapacityNegatedComparisonOperator implements Operation2 {
  CapacityNegatedComparisonOperator(ObjectOperations objectOperations, ValueCell valueCell, ValueCell valueCell2) {
    this.capacityModel = objectOperations;
    this.leftOperand = valueCell;
    this.rightOperand = valueCell2;
  }
  public final Object operate() {
    // Both cells are read at call time, not at construction, and a non-Boolean dispatcher result
    // fails the cast.
    return (Boolean) this.capacityModel.dispatcher.call(MibDefinitions.CAPACITY_NEGATED_COMPARISON, DisplayFlags.box(true), new Object[]{this.leftOperand.getValue(), this.rightOperand.getValue()});
  }
  private ObjectOperations capacityModel;
  private ValueCell leftOperand;
  private ValueCell rightOperand;
}
