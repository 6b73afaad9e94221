/*
 * Runnable operation that hands its range job and both view bundles, first then second, to
 * host.process together with host.mode.
 */
package unnamed;

import portal.publishers.ConstantBinding;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;

final class RunTask
    implements OperandRunnable
{
    private RangeProvider job;
    private ViewBundle first;
    private ViewBundle second;
    private Host host;
    
    RunTask( Host host, RangeProvider job, ViewBundle first, ViewBundle second )
    {
        this.host = host;
        this.job = job;
        this.first = first;
        this.second = second;
    }
    
    public final void run()
    {
        // host.mode is read when run executes, not when the task is built.
        host.process(job, host.mode, new ViewBundle[] { first, second });
    }

    public final Stateful[] getOperands()
    {
        // A single constant TRUE operand.
        return
            new Stateful[]
            {
                ConstantBinding.TRUE
            };
    }
}
