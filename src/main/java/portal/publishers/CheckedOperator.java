package portal.publishers;

/**
 * A reversible operation that also reports the outcome of its last inverse.
 */
public interface CheckedOperator extends ReversibleOperation {
    public MessageProvider getResult();
}
