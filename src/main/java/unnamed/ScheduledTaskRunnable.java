package unnamed;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import wmt.common.framework.ContextId;

/**
 * Responsible for carrying out scheduled tasks.
 */
final class ScheduledTaskRunnable implements OperandRunnable
{
    private ContextId startState;

    private ContextId endState;

    private ResolveTask owner;

    /**
     * Creates the start and ended states of the task.
     * @param startState
     *            the starting state.
     * @param endState
     *            the ending state.
     */
    ScheduledTaskRunnable(ResolveTask owner, ContextId startState,
        ContextId endState)
    {
        this.owner = owner;

        this.startState = startState;
        this.endState = endState;
    }

    /**
     * @see java.lang.Runnable#run()
     */
    public final void run()
    {
        // Hands the resolved id to the owner's operations, with the owner's framework read when
        // run, not at construction.
        ResolveTask.processResolved(owner, owner.framework, startState,
            endState);
    }

    /**
     * @see OperandRunnable#getOperands()
     */
    public final Stateful[] getOperands()
    {
        // Hands out the owner's operations array as it is, not a copy.
        return owner.operations;
    }
}
