package unnamed;

/**
 * Reply listener of an asynchronous request on a SecureTerminalConnection: hands the reply to the
 * client's listener, then sends the oldest request that was queued because no session was free.
 */
final class PendingRequestForwarder implements ReplyListener
{
    private final SecureTerminalConnection owner;
    private final DataChangeListener clientListener;

    PendingRequestForwarder(SecureTerminalConnection owner, DataChangeListener clientListener)
    {
        this.owner = owner;
        this.clientListener = clientListener;
    }

    public final void onDataChange(ChangeEvent2 event)
    {
        if (clientListener != null)
            clientListener.onDataChange(event);
        HandlerBundle next = null;
        synchronized (owner.pendingRequests)
        {
            if (!owner.pendingRequests.isEmpty())
                next = (HandlerBundle) owner.pendingRequests.remove(0);
        }
        if (next != null)
            owner.sendQueued(next);
    }
}
