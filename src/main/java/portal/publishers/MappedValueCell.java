package portal.publishers;

/**
 * The value of an operation over one source, as an OperationNode.
 */
public final class MappedValueCell extends OperationNode {
    public MappedValueCell(Stateful source, Operation2 operation) {
        super(source, operation);
    }
}
