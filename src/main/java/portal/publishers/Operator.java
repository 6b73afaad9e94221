package portal.publishers;

/**
 * An operation that computes a value, with no operands of its own.
 */
public interface Operator extends Operation2 {
}
