/*
 * Operation that reports whether every operand is settled: it returns false at the first one that
 * is not and true otherwise, including for an empty operand array.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.Stateful;

final class AllOperandsOperation implements Operation2 {
  private Stateful[] operands;
  
  AllOperandsOperation(Stateful[] operandCells) {
    operands = operandCells;
  }
  
  public final Object operate() {
    AllOperandsOperation allOperandsOperation = this;
    for (int i = 0; i < allOperandsOperation.operands.length; i++) {
      Stateful stateful;
      if (!(stateful = allOperandsOperation.operands[i]).isSettled())
        return Boolean.FALSE; 
    } 
    return DisplayFlags.box(true);
  }
}
