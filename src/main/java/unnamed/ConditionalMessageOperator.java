package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Yields a successful result when the condition holds, otherwise a failed
 * result carrying the given message.
 *
 */
final class ConditionalMessageOperator implements Operation2 {

  /**
   * Constructor for ConditionalMessageOperator.
   * @param conditionPublisher
   * @param message
   */
  ConditionalMessageOperator(ValueCell conditionPublisher, String message) {
    this.conditionPublisher = conditionPublisher;
    this.message = message;
  }
  
  public final Object operate() {
    // A null condition value throws NullPointerException here.
    if (((Boolean)conditionPublisher.getValue()).booleanValue()) 
      return new OptionalText(true, "");
    
    return new OptionalText(false, message);
  }

  private ValueCell conditionPublisher;
  private String message;

}
