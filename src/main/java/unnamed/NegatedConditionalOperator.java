package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Yields a failed result when the condition does not hold, otherwise a
 * successful result carrying the given message.
 *
 */
final class NegatedConditionalOperator implements Operation2 {

  /**
   * Constructor for NegatedConditionalOperator.
   * @param conditionPublisher
   * @param message
   */
  NegatedConditionalOperator(ValueCell conditionPublisher, String message) {
    this.conditionPublisher = conditionPublisher;
    this.message = message;
  }
  
  public final Object operate() {
    // The outcome is reversed compared with ConditionalMessageOperator: the message goes with
    // success, not failure.
    if (!((Boolean)conditionPublisher.getValue()).booleanValue())
      return new OptionalText(false, "");
    
    return new OptionalText(true, message);
  }

  private ValueCell conditionPublisher;
  private String message;

}
