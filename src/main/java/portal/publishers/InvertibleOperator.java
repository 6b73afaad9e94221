package portal.publishers;

/**
 * A reversible operation: its value can be pushed back into its operands.
 */
public interface InvertibleOperator extends ReversibleOperation {
}
