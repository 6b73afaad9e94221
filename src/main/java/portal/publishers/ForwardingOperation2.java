package portal.publishers;

/**
 * Send evaluation directly to the wrapped operation
 */
final class ForwardingOperation2 implements Operation2, ResultOperator {
  /**
   * Hold on to delegate
   */
  ForwardingOperation2(PublisherWrapper owner, Operation op) {
    // The owner is not kept; only the operation is used.
    _operation = op;
  }

  public final Object operate() {
    Object value;
    value = (_operation.operate());
    return value;
  }

  /**
   * @return MessageProvider if operation has result
   */
  public final MessageProvider getResult() {
    // The wrapped operation must be a ResultOperator or this cast fails.
    return ((ResultOperator) _operation).getResult();
  }

  public final Stateful[] getOperands() {
    return _operation.getOperands();
  }

  public final void inverse(Object value) {
    _operation.inverse(value);
  }

  private final Operation _operation;
}
