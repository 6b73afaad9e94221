/*
 * Mirrors a source's target into its state: a settled target's value is copied over, and a missing
 * or unsettled one clears the state.
 */
package unnamed;

final class PendingUpdater
    implements Refreshable2
{

    PendingUpdater(ManagedSource src)
    {
        context = src;
    }

    public final void refresh()
    {
        if(context.target != null && context.target.isSettled())
            context.state.setValue(context.target.getValue());
        else
            context.state.clear();
    }

    private ManagedSource context;
}
