/*
 * Result handler that passes each result to its listener and then asks the parent view of the
 * owner to check it.
 */
package unnamed;

public final class RequestHandler implements ResultHandler {
    private ViewFactory3 owner;
    private ContextProvider listener;

    RequestHandler(ViewFactory3 aOwner, ContextProvider aListener) {
        this.owner = aOwner;
        this.listener = aListener;
    }

    public void handle(final Lifecycle2 result) {
        this.listener.handleRequest(result);

        // Both callbacks receive this handler and the same result.
        this.owner.parentView.check(
                Decimal.ONE,
                new NcmLsSync(this, result),
                new RequestCallback(this, result));
    }

}
