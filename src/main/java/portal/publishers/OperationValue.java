package portal.publishers;

/**
 * The value of a reversible operation over its operands; writing it runs the operation's inverse.
 */
public final class OperationValue extends OperationNode {

    public OperationValue(ReversibleOperation operation) {
        super(operation, new ReversibleSetter(operation), sourcesOf(operation.getOperands()));
    }

    private static Stateful[] sourcesOf(Operand[] operands) {
        Stateful[] sources = new Stateful[operands.length];
        for (int i = 0; i < operands.length; i++) {
            sources[i] = (Stateful) operands[i];
        }
        return sources;
    }
}
