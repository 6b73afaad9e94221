package portal.config.ethernet.erps;

import unnamed.Refreshable2;

/**
 * Follows the key cell of a table binding: each change shows the rows cached for the new key, or
 * none.
 */
final class SourceChangeHandler implements Refreshable2
{
    private TableBinding state;

    SourceChangeHandler(TableBinding _outerBinding)
    {
        state = _outerBinding;
    }

    public final void refresh()
    {
        state.refreshRows();
    }
}
