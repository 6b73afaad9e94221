/*
 * Task that returns a host to its reset state and restarts its three delta accumulators. Its
 * single operand is the host's operand state.
 */
package unnamed;

import portal.publishers.OperandRunnable;

final class ResetTask
    implements OperandRunnable
{

    private Host view;

    ResetTask(Host host)
    {
        view = host;
    }

    public final void run()
    {
        // The holder is cleared before the reset state is set. Each accumulator's _x is then cast
        // to DeltaAccumulator and reset, which throws ClassCastException if it holds any other
        // type.
        view.stateHolder.clear();
        view.stateHolder.setState(Host.RESET_STATE);
        ((portal.publishers.DeltaAccumulator)view.firstAccumulator._x).reset();
        ((portal.publishers.DeltaAccumulator)view.secondAccumulator._x).reset();
        ((portal.publishers.DeltaAccumulator)view.thirdAccumulator._x).reset();
    }

    public final portal.publishers.Stateful[] getOperands()
    {
        return (new portal.publishers.Stateful[] {
            view.operandState
        });
    }
}
