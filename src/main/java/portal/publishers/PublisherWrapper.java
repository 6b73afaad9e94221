package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionPredicate;
import unnamed.DescribedNode;
import unnamed.Refreshable2;

/**
 * Turn Operations into ValuePublishers
 */
public final class PublisherWrapper implements ValueCell, DescribedNode {
  /**
   * Connect to helper to track the node
   *
   * @param op to wrap
   */
  public PublisherWrapper(Operation op) {
    // Operations that carry a result keep it through a forwarding operation; all others are run
    // through an operator publisher.
    if (op instanceof ResultOperator) {
      // Writes go back through an inverse applier bound to this wrapper, so setValue can reach the
      // wrapped operation.
      _delegate = new OperationNode(
          new ForwardingOperation2(this, op),
          new ScalarInverseApplier(this, op),
          op.getOperands());
    } else {
      _delegate = new OperationNode(
          new OperatorPublisher(op),
          new ScalarInverseApplierAlt(this, op),
          op.getOperands());
    }
  }

  public final Object getValue() {
    return _delegate.getValue();
  }

  public final boolean setValue(Object v) {
    return _delegate.setValue(v);
  }

  public final boolean isSettled() {
    return _delegate.isSettled();
  }

  public final boolean isPending() {
    return _delegate.isPending();
  }

  public final MessageBundle getStatus() {
    return _delegate.getStatus();
  }

  public final void subscribe(Refreshable2 callback) {
    _delegate.subscribe(callback);
  }

  public final void unsubscribe(Refreshable2 callback) {
    _delegate.unsubscribe(callback);
  }

  public final boolean isReady() {
    return _delegate.isReady();
  }

  /**
   * @return text describing this
   */
  public final String getDescription() {
    // The value is shown only when settled; otherwise the description is marked bad.
    if (_delegate.isSettled())
      return _delegate.getDescription() + ":" + _delegate.getValue();
    else
      return _delegate.getDescription() + ": (bad)";
  }

  /**
   * @return nodes under this
   */
  public final Object[] getChildren() {
    return new Object[]{_delegate};
  }

  public final String toString() {
    return _delegate.toString();
  }

  /**
   * Turn a list of operations into a list of publishers
   *
   * @param list of operations
   * @return mapped to list of publishers
   */
  public static List wrapAll(List list) {
    // Builds one new wrapper per operation in list order; every element must be an Operation.
    List result = new ArrayList();
    Iterator it = list.iterator();
    while (it.hasNext()) {
      Operation n = (Operation) it.next();
      PublisherWrapper wrapper = new PublisherWrapper(n);
      result.add(wrapper);
    }
    return result;
  }

  /**
   * Establish a publisher for this function wrapper
   *
   * @param op to convert
   * @return newly created publisher
   */
  public static ValueCell wrap(Operation op) {
    return new PublisherWrapper(op);
  }

  /**
   * Tie up a reversible operator into a publisher
   *
   * @param lhs left side
   * @param code operation
   * @param rhs right side
   * @param opcode code number
   * @return new object
   */
  public static ValueCell wrapOperation(
      ValueCell lhs,
      CollectionPredicate code,
      ValueCell rhs,
      Object opcode) {
    // The operator receives the right side before the code and opcode, in that order.
    PublisherWrapper result = new PublisherWrapper(new ReversibleOperator(lhs, rhs, code, opcode));
    return result;
  }

  private final OperationNode _delegate;
}
