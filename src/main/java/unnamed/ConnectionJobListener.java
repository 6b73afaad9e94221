/*
 * Reply listener that moves an AbstractRequestHandler forward when connection data changes; index
 * 0 carries the connection, and any other index counts as an error.
 */
package unnamed;

final class ConnectionJobListener implements ReplyListener {
    private AbstractRequestHandler handler;

    private ConnectionJobListener(AbstractRequestHandler abstractRequestHandler, byte connection) {
        handler = abstractRequestHandler;
    }

    public final void onDataChange(ChangeEvent2 event) {
        if (event.getIndex() == 0) {
            ConnectionContext connection = event.getSourceValue();
            // If some connection status lies outside the handler's indexes, phase one runs and the
            // handler finishes; otherwise the connection is released and a session starts unless
            // the handler has already finished.
            if (!connection.allStatusesIn(handler.indexes)) {
                AbstractRequestHandler.invokePhaseOne(handler, connection);
                handler.finish();
                return;
            }
            connection.release();
            if (handler.finished) {
                return;
            }
            AbstractRequestHandler.invokeStartSession(handler, false);
            return;
        } else {
            AbstractRequestHandler.invokeOnError(handler);
            handler.finish();
            return;
        }
    }

    ConnectionJobListener(AbstractRequestHandler abstractRequestHandler) {
        this(abstractRequestHandler, (byte) 0);
    }
}
