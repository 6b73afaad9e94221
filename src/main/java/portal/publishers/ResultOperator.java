package portal.publishers;

/**
 * An operation that also provides a result.
 */
public interface ResultOperator extends Operation {
    /**
     * Provides the messages an operation produces, next to its operate result.
     */
    MessageProvider getResult();
}
