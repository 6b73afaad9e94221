/*
 * Wraps the Boolean currently held by a value cell in an OptionalText with empty text, reading the
 * cell anew on every operate call.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class BooleanResultOperator implements Operation2 {

  /**
   * Constructor for BooleanResultOperator.
   * @param valuePublisher
   */
  BooleanResultOperator(ValueCell valuePublisher) {
    this.valuePublisher = valuePublisher;
  }
  
  public final Object operate() {
    return new OptionalText(((Boolean)valuePublisher.getValue()).booleanValue(), "");
  }

  private ValueCell valuePublisher;
  
}
