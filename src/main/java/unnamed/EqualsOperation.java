/*
 * Operation yielding a boxed Boolean that is true when the two cells' values are equal by the left
 * value's equals; inverse does nothing.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class EqualsOperation implements Operation {
  private ValueCell left;
  
  private ValueCell right;
  
  EqualsOperation(ValueCell leftCell, ValueCell rightCell) {
    left = leftCell;
    right = rightCell;
  }
  
  public final Stateful[] getOperands() {
    return new Stateful[] { left, right };
  }
  
  public final void inverse(Object value) {}
  
  public final Object operate() {
    return DisplayFlags.box(left.getValue().equals(right.getValue()));
  }
}
