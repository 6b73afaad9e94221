/*
 * Refresh step for a TableBinding: once a row selection exists and the row source has settled, its
 * rows are cached under that selection. When the deadline in position has passed, the binding is
 * reset and its source set again before the rows are refreshed.
 */
package portal.config.ethernet.erps;

import portal.publishers.RowValues;
import unnamed.Pair;
import unnamed.Refreshable2;

final class PollAction implements Refreshable2
{
    private TableBinding state;

    PollAction(TableBinding _outerBinding)
    {
        state = _outerBinding;
    }
    
    public final void refresh()
    {
        if (state.selectedRows != null && state.rowSource.isSettled())
        {
            state.rowCache.put(state.selectedRows, new Pair(RowValues.rowsOf(state.rowSource), null));
            
            // position holds wall-clock millis; TimerResetAction sets it to now plus capacity.
            if (System.currentTimeMillis() > state.position)
            {
                TableBinding.resetState(state, null);
                state.state.setSource(state.sourceRef, state.onChange);
                state.refreshRows();
                // Returning here keeps refreshRows to a single call per refresh.
                return;
            }
        }
        state.refreshRows();
    }
}
