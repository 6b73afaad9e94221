package portal.publishers;

/**
 * An ordered sequence of actions.
 */
public final class RunnableChain
    implements OperandRunnable{
    
    /**
     * Runs after the action; it adds no operands of its own.
     */
    private final Runnable afterAction;
    
    private final OperandRunnable action;
    
    /**
     * @param action the first action in the chain
     * @param afterAction the second action in the chain
     */
    public RunnableChain(
        final OperandRunnable action,
        final Runnable afterAction){
        super();
        this.action = action;
        this.afterAction = afterAction;
    }

    /**
     * @inheritDoc
     */
    public final Stateful[] getOperands(){
        // Only the first action's operands are reported, so operands used by the second action
        // alone are not tracked.
        return this.action.getOperands();
    }

    /**
     * @inheritDoc
     */
    public final void run(){
        // The order is fixed: the second action starts only if the first returns without throwing.
        this.action.run();
        this.afterAction.run();
    }
}
