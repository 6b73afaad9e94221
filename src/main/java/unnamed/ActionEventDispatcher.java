package unnamed;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Notifies any registered action listeners to fire off their actions.
 */
public final class ActionEventDispatcher extends TypedEventSource {

    public ActionEventDispatcher()
    {
        // Registers action listeners and portal events as the types this source dispatches.
        super(ActionEventListener.class, PortalEvent.class);
    }

    /**
     * The event is ignored; each listener just fires its action.
     */
    protected final void notifyListener(EventListener listener, EventObject event)
    {
        ((ActionEventListener) listener).onAction();
    }
}
