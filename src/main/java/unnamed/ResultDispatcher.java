package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import portal.publishers.Stateful;
import portal.publishers.OperandRunnable;
import wmt.common.framework.ContextId;

/**
 * Runnable task that passes the protection info of a context to child
 * processors and then removes the pairing of that context.
 */
public final class ResultDispatcher implements OperandRunnable
{
    private final ContextId context;
    private final SlotProtectionManager pointSource;
    private final ItemProcessor[] childRunners;


    public ResultDispatcher(ContextId context, SlotProtectionManager source, ItemProcessor[] targets)
    {
        this.context = context;
        this.pointSource = source;
        this.childRunners = targets;
    }


    public final Stateful[] getOperands()
    {
        List validList = new ArrayList();
        validList.add(pointSource);
        validList.addAll(Arrays.asList(childRunners));
        return (Stateful[])validList.toArray(new Stateful[] {});
    }


    /**
     * Protection info related to this context is dispatched to
     * the child runners.
     */
    public final void run()
    {
        // The info must be non-null, since it is dereferenced at once.
        ProtectionInfo data = pointSource.getProtectionInfo2(context);

        // Children are notified only when the info is empty, each with a fresh exclusion set.
        if (data.hasSelection())
        {
            // prepare child contexts for notification
            for (ItemProcessor runner : childRunners)
            {
                runner.processWithExclusions(context, data.getParentContext(), data.getRootContext(), new HashSet<ContextId>());
            }
        }

        // release the pairing of the current context
        pointSource.removePairing(context);
    }
}
