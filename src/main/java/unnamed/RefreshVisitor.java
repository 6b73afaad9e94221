package unnamed;

/**
 * Refreshes each listener it is given, as the session state monitor walks its listeners.
 */
final class RefreshVisitor implements ValueSink
{
    public final void accept(Object listener)
    {
        ((Refreshable2) listener).refresh();
    }
}
