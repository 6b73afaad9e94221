package unnamed;

/**
 * Starts the request's lifecycle when the submitted value begins to be applied; the handler is
 * not kept.
 */
final class NcmLsSync implements Refreshable2
{
    private Lifecycle2 result;

    NcmLsSync(RequestHandler handler, Lifecycle2 result) {
        this.result = result;
    }

    public final void refresh() {
        result.start();
    }
}
