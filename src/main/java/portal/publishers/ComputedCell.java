package portal.publishers;

/**
 * The value of an operation over the given sources, as an OperationNode.
 */
public class ComputedCell extends OperationNode {
    public ComputedCell(Operation2 operation, Stateful... sources) {
        super(operation, sources);
    }

    public static ComputedCell create(Operation2 operation, Stateful... sources) {
        return new ComputedCell(operation, sources);
    }
}
