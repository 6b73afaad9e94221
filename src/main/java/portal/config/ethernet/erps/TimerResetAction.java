/*
 * Refresh step that reconnects a TableBinding's state to its source and row source with their
 * listeners and starts the deadline PollAction checks, setting position to now plus capacity
 * milliseconds.
 */
package portal.config.ethernet.erps;

import portal.publishers.BoundPair;
import unnamed.Refreshable2;

final class TimerResetAction implements Refreshable2
{
    private TableBinding state;

    TimerResetAction(TableBinding _outerBinding)
    {
        state = _outerBinding;
    }
    
    public final void refresh()
    {
        state.state.setEntries(new BoundPair(state.sourceRef, state.onChange), new BoundPair(state.rowSource, state.onRefresh));
        // Example: with capacity 5000, PollAction resets the binding once more than five seconds
        // have passed.
        state.position = System.currentTimeMillis() + state.capacity;
    }
}
