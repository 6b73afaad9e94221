/*
 * Refresh step for a TableBinding that only refreshes its rows, without the caching and reset that
 * PollAction adds.
 */
package portal.config.ethernet.erps;

import unnamed.Refreshable2;

final class ResetAction implements Refreshable2
{
    private TableBinding state;

    ResetAction(TableBinding _outerBinding)
    {
        state = _outerBinding;
    }

    public final void refresh()
    {
        state.refreshRows();
    }
}
