package unnamed;

final class ReplyHandler implements ReplyListener
{

    /**
     * A nonzero status counts as an error and finishes the handler.
     */
    public final void onDataChange(Response response)
    {
        if (response.getStatus() == 0)
        {
            Message message = response.getMessage();
            // Only in phases 1 and 2 does index 33 reset the exchange instead of the indexed
            // results.
            if (handler.phase != 1 && handler.phase != 2)
            {
                if (!message.contains(handler.indexes))
                {
                    RequestHandler.onReset(handler, message);
                    handler.finish();
                    return;
                }
            } else
            {
                // A reply holding neither the indexes nor 33 resets and finishes.
                if (!message.contains(handler.indexes) && !message.contains(33))
                {
                    RequestHandler.onReset(handler, message);
                    handler.finish();
                    return;
                }
                if (message.contains(33))
                {
                    handler.onReset2();
                    handler.finish();
                    return;
                }
            }
            // Results accumulate and another request is sent until the handler reports finished.
            handler.addResult(message.getEntries());
            if (handler.finished)
            {
                return;
            } else
            {
                RequestHandler.sendRequest(handler, false);
                return;
            }
        } else
        {
            RequestHandler.onError(handler);
            handler.finish();
            return;
        }
    }

    public final String toString()
    {
        return (new StringBuffer(super.toString())).append("[").append(handler.getName()).append("]").toString();
    }

    private ReplyHandler(RequestHandler handler, byte marker)
    {
        this.handler = handler;
    }

    ReplyHandler(RequestHandler handler)
    {
        this(handler, (byte) 0);
    }

    private RequestHandler handler;
}
