/*
 * Runs each accepted value as an action: the object is cast to Refreshable2 and refreshed.
 */
package unnamed;

public final class ActionInvoker implements ValueSink
{

    public ActionInvoker()
    {
    }

    public final void accept(final Object obj)
    {
        Refreshable2 action = (Refreshable2) obj;
        action.refresh();
    }
}
