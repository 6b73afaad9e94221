package portal.publishers;

/**
 * A task that runs over its operands: it is run when the operands it depends on are ready.
 */
public interface OperandRunnable extends Runnable {
    public Stateful[] getOperands();
}
