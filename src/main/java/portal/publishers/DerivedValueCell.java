package portal.publishers;

/**
 * The value of an operation over the operands it holds itself, as a ComputedPublisher.
 */
public final class DerivedValueCell extends ComputedPublisher {
    public DerivedValueCell(Operation operation) {
        super(operation);
    }
}
