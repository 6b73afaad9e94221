/*
 * Builds a conditional value cell from the scope's operand cell, choosing between the third
 * operand of the scope's operand set and the constant zero.
 */
package unnamed;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;

final class ExposureEvaluator
  implements PublisherSource
{
  public final ValueCell createPublisher(Scope scope)
  {
    OperandSet operands = OperandSet.create(scope, true);
    ValueCell opValue = OperandSet.createOperand(scope);
    return ConditionalValue.conditional(opValue, operands.getThird(), ConstantBinding.ZERO);
  }
}
