package unnamed;

/**
 * Stops the request's lifecycle once the submitted value has been applied; the handler is not
 * kept.
 */
final class RequestCallback implements Refreshable2
{
    private Lifecycle2 result;

    RequestCallback(RequestHandler handler, Lifecycle2 result) {
        this.result = result;
    }

    public final void refresh() {
        result.stop();
    }
}
