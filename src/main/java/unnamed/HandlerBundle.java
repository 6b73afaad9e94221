/*
 * Holds a reply listener, its connection context and a limit spec together; the fields are final
 * and package-visible for direct reading.
 */
package unnamed;

public final class HandlerBundle {
    final ReplyListener handler;
    final ConnectionContext connection;
    final LimitSpec reporter;

    public HandlerBundle(ReplyListener replyListener, ConnectionContext connectionContext, LimitSpec valueChecker) {
        handler = replyListener;
        connection = connectionContext;
        reporter = valueChecker;
    }
}
