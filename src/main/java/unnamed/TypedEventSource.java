package unnamed;

import java.util.EventListener;
import java.util.EventObject;

import javax.swing.event.EventListenerList;

/*
 * This class facilitates use of listener/event notification.
 * The listener and event type are verified to ensure only the correct ones are used.
 */
public abstract class TypedEventSource
{
    // the list of listeners
    private EventListenerList listeners = new EventListenerList();
    
    private final Class listenerType;
    
    private final Class eventType;



    public TypedEventSource
    (
        final Class listenerType,
        final Class eventType
    )
    {
        // Null types are rejected here, so the checks below can rely on them.
        Checks.requireNonNull(listenerType);
        Checks.requireNonNull(eventType);
        this.listenerType = listenerType;
        this.eventType = eventType;
    }


    public final void addListener(final EventListener listener)
    {
        Checks.requireNonNull(listener);

        assert listenerType.isInstance(listener);
        //removes the specified listener; does nothing if no such listener
        this.listeners.remove(listenerType, listener);
        this.listeners.add(listenerType, listener);
    }


    public final void removeListener(final EventListener listener)
    {
        Checks.requireNonNull(listener);
        assert listenerType.isInstance(listener);
        listeners.remove(listenerType, listener);
    }


    public final void fireEvent(final EventObject event)
    {
        assert eventType.isInstance(event);

        final Object[] list = listeners.getListenerList();
        // The list is walked backwards in type/listener steps, so the most recently added listener
        // is notified first.
        for (int i = list.length - 2; i >= 0; i -= 2) 
        {
            // The list holds type/listener pairs; only listeners registered
            // under listenerType are notified
            if (list[i] == listenerType) 
            {
                notifyListener((EventListener)list[i + 1], event);
            }
        }
    }


    /**
     * Implemented by the derived class to deliver the event to one listener.
     * It is called by fireEvent only for listeners registered under listenerType.
     */
    protected abstract void notifyListener
    (
        EventListener listener,
        EventObject   event
    );
}
