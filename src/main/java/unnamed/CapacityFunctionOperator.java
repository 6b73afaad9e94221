/*
 * Evaluates a function held as a Checkable by handing it, a fixed argument and the current values
 * of two cells to the capacity model's dispatcher, returning the dispatcher's result uncast.
 */
package unnamed;

import portal.publishers.Checkable;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class CapacityFunctionOperator implements Operation2 {
  CapacityFunctionOperator(ObjectOperations objectOperations, Checkable checkable, Object leftOperand, ValueCell valueCell, ValueCell valueCell2) {
    this.capacityModel = objectOperations;
    this.function = checkable;
    // The parameter named leftOperand becomes the fixed argument, while the two cells fill the
    // leftOperand and rightOperand fields.
    this.argument = leftOperand;
    this.leftOperand = valueCell;
    this.rightOperand = valueCell2;
  }
  public final Object operate() {
    return this.capacityModel.dispatcher.call(this.function, this.argument, new Object[]{this.leftOperand.getValue(), this.rightOperand.getValue()});
  }
  private Checkable function;
  private Object argument;
  private ValueCell leftOperand;
  private ValueCell rightOperand;
  private ObjectOperations capacityModel;
}
