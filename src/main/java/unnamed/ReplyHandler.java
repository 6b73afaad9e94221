/*
 * Handles a reply for an AbstractRequestHandler. Index 0 carries a ConnectionContext whose
 * statuses are checked, and any other index counts as an error. On success the entries go to
 * onValues, and the next phase runs unless the handler has finished.
 */
package unnamed;

final class ReplyHandler implements ReplyListener
{

    public final void onDataChange(ChangeEvent2 response)
    {
        if (response.getIndex() == 0)
        {
            ConnectionContext message = response.getSourceValue();
            // Outside phases 1 and 2, any status outside the handler's indexes resets and
            // finishes.
            if (handler.phase != 1 && handler.phase != 2)
            {
                if (!message.allStatusesIn(handler.indexes))
                {
                    handler.onReset();
                    handler.finish();
                    return;
                }
            } else
            {
                // In phases 1 and 2, error 33 always leads to onReset2 and finish, whatever the
                // statuses. Unexpected statuses without error 33 lead to onReset.
                if (!message.allStatusesIn(handler.indexes) && !message.hasError(33))
                {
                    handler.onReset();
                    handler.finish();
                    return;
                }
                if (message.hasError(33))
                {
                    handler.onReset2();
                    handler.finish();
                    return;
                }
            }
            handler.onValues(message.getEntries());
            // onValues may mark the handler finished, and then no further phase runs.
            if (handler.finished)
            {
                return;
            } else
            {
                handler.runPhase(false);
                return;
            }
        } else
        {
            AbstractRequestHandler.invokeOnError(handler);
            handler.finish();
            return;
        }
    }

    public final String toString()
    {
        return (new StringBuffer(super.toString())).append("[").append(handler.getName()).append("]").toString();
    }

    private ReplyHandler(AbstractRequestHandler handler, byte marker)
    {
        this.handler = handler;
    }

    ReplyHandler(AbstractRequestHandler handler)
    {
        this(handler, (byte) 0);
    }

    private AbstractRequestHandler handler;
}
