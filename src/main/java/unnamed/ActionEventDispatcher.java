package unnamed;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Notifies any registered action listeners to fire off their actions.
 */
public final class ActionEventDispatcher extends TypedEventSource {

    /**
     * The listener and event classes are cached after the first lookup; races only repeat the same
     * lookup.
     */
    private static Class listenerClass;
    private static Class eventClass;

    public ActionEventDispatcher()
    {
        // Registers action listeners and portal events as the types this source dispatches.
        super(resolveListenerClass(), resolveEventClass());
    }

    private static Class resolveListenerClass()
    {
        Class result;

        if ((result = listenerClass) == null)
        {
            result = new ActionEventListener[0].getClass().getComponentType();
            listenerClass = result;
        }

        return result;
    }

    private static Class resolveEventClass()
    {
        Class result;

        if ((result = eventClass) == null)
        {
            result = new PortalEvent[0].getClass().getComponentType();
            eventClass = result;
        }

        return result;
    }

    /**
     * The event is ignored; each listener just fires its action.
     */
    protected final void notifyListener(EventListener listener, EventObject event)
    {
        ((ActionEventListener) listener).onAction();
    }
}
