package portal.publishers;

/**
 * The value of an operation over the given sources, as an OperationNode.
 */
public class CombinedPublisher extends OperationNode {
    public CombinedPublisher(Operation2 operation, Stateful... sources) {
        super(operation, sources);
    }
}
