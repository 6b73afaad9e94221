package wmt.common.framework;

final class ServiceCallbacks implements Lifecycle
{
    @Override
    public void start()
    {
        // While a refresh is pending, start does nothing and leaves any pending callback in place.
        if (owner.pendingRefresh)
        {
            return;
        }

        if (owner.pendingCallback != null)
        {
            // A pending callback is started with true and then discarded, so it runs at most once
            // from here.
            owner.startPendingCallback(true);
            owner.discardPending();
        }
    }

    @Override
    public void stop()
    {
        if (owner.pendingRefresh)
        {
            owner.resumeRefresh();
        }
    }

    @Override
    public void reset()
    {
        // Reset acts only when a refresh is pending: it drops pending work, then reports the
        // service as unavailable.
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
}
