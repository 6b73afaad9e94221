package portal.publishers;

/**
 * The value of an operation over the given sources, as an OperationNode.
 */
public class DerivedPublisher extends OperationNode {
    public DerivedPublisher(Operation2 operation, Stateful... sources) {
        super(operation, sources);
    }
}
