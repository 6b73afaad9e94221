/*
 * Operation yielding the string form of the value cell's current value. The value must be
 * non-null, since toString is called on it directly.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class StringOperation implements Operation2 {
  private ValueCell valueOperation;

  StringOperation(ValueCell valueOperation) {
    this.valueOperation = valueOperation;
  }

  public final Object operate() {
    StringOperation self = this;
    return self.valueOperation.getValue().toString();
  }
}
