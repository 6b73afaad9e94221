package portal.publishers;

/**
 * The value of an operation over the operands it holds itself, as a ComputedPublisher.
 */
public final class DerivedCell extends ComputedPublisher {
    public DerivedCell(Operation operation) {
        super(operation);
    }
}
