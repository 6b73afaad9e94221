package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Yields a successful result when the condition holds, otherwise a failed
 * result carrying the current message value.
 *
 */
final class ConditionalResultOperator implements Operation2 {

  /**
   * @param conditionPublisher
   * @param message
   */
  ConditionalResultOperator(ValueCell conditionPublisher, ValueCell message) {
    this.conditionPublisher = conditionPublisher;
    this.messagePublisher = message;
  }
  
  public final Object operate() {
    // A null condition value throws NullPointerException on unboxing.
    if (((Boolean)conditionPublisher.getValue()).booleanValue()) return new OptionalText(true, "");
    // The message cell must hold a String or be null, or the cast fails.
    return new OptionalText(false, (String)messagePublisher.getValue());
  }
  
  
  private ValueCell conditionPublisher;
  private ValueCell messagePublisher;
  
}
