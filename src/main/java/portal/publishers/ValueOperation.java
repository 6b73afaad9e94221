package portal.publishers;

/**
 * An operation that computes a value from its sources, for an OperationNode to publish.
 */
public interface ValueOperation extends Operation2 {
}
