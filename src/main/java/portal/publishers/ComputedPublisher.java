package portal.publishers;

/**
 * The value of an operation over the operands it holds itself; it is computed again when one of
 * them changes.
 */
public class ComputedPublisher extends OperationNode {
    public ComputedPublisher(Operation operation) {
        super(operation, operation.getOperands());
    }

    public static ComputedPublisher of(Operation operation) {
        return new ComputedPublisher(operation);
    }
}
