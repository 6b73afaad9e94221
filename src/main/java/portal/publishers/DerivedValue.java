package portal.publishers;

/**
 * The value of an operation over the given sources, as an OperationNode.
 */
public class DerivedValue extends OperationNode {
    public DerivedValue(Operation2 operation, Stateful... sources) {
        super(operation, sources);
    }
}
