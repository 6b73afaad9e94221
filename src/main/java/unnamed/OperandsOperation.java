/*
 * Base for operations over a fixed operand array: operate passes the array given at construction
 * to compute, and getOperands returns that same array.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

public abstract class OperandsOperation implements Operation2 {
   private final ValueCell[] operands;

   protected OperandsOperation(ValueCell[] operands) {
      this.operands = operands;
   }

   public final Object operate() {
      return this.compute(this.operands);
   }

   public abstract Object compute(ValueCell[] operands);

   public final ValueCell[] getOperands() {
      return this.operands;
   }
}
