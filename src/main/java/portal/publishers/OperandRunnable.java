package portal.publishers;

/**
 * A task that runs over its operands: it is run when the operands it depends on are ready.
 */
public interface OperandRunnable extends Runnable {
    public Stateful[] getOperands();

    /**
     * The operands, under the name some callers use.
     */
    public default Stateful[] getDependencies() {
        return getOperands();
    }
}
