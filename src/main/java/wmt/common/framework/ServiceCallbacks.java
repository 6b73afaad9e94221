/*
 * Lifecycle hooks that steer an owning ModelService's pending load and refresh flag. Each hook
 * reads or changes only the owner's shared pendingRefresh and pendingCallback state.
 */
package wmt.common.framework;

final class ServiceCallbacks implements Lifecycle
{
    @Override
    public void start()
    {
        // Once a refresh is pending, start leaves it alone; otherwise a waiting callback is turned
        // into a pending refresh and then dropped.
        if (owner.pendingRefresh)
        {
            return;
        }

        if (owner.pendingCallback != null)
        {
            ModelService.markRefreshPending(owner, true);
            owner.discardPending();
        }
    }

    @Override
    public void stop()
    {
        if (owner.pendingRefresh)
        {
            ModelService.beginOneshotLoad(owner);
        }
    }

    @Override
    public void reset()
    {
        if (owner.pendingRefresh)
        {
            owner.discardPending();
            owner.onServiceUnavailable();
        }
    }

    ServiceCallbacks(ModelService service)
    {
        this.owner = service;
    }
    
    private ModelService owner;

    /**
     * Drops the owner's pending load, so its result is no longer waited for.
     */
    public void cancel()
    {
        owner.discardPending();
    }
}
