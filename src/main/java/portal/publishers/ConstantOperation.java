package portal.publishers;

import wmt.common.framework.ContextId;

/**
 * Simple constant value
 */
final class ConstantOperation implements Operation2 {
  /**
   * simple init
   * @param value to apply
   */
  ConstantOperation(ContextId value) {
    _value = value;
  }

  /**
   * @return always the same
   */
  public final Object operate() {
    // Returns the same context each time, whatever the operands.
    return _value;
  }

  /**
   * Content to hold
   */
  private ContextId _value;
}
