package wmt.common.framework;

import java.util.EventListener;
import java.util.EventObject;

import unnamed.TypedEventSource;

/**
 * Sends text events to state listeners.
 */
final class EventDispatcher2 extends TypedEventSource {
    public EventDispatcher2() {
        super(listenerClass(), eventClass());
    }

    private static Class listenerClass() {
        Class listenerClass;
        return listenerClass = EventDispatcher2.listenerClass == null ? (EventDispatcher2.listenerClass = new StateListener[0].getClass().getComponentType()) : EventDispatcher2.listenerClass;
    }

    private static Class eventClass() {
        Class eventClass;
        return eventClass = EventDispatcher2.eventClass == null ? (EventDispatcher2.eventClass = new TextEvent[0].getClass().getComponentType()) : EventDispatcher2.eventClass;
    }

    @Override
    protected final void notifyListener(EventListener eventListener, EventObject eventObject) {
        ((StateListener)eventListener).stateChanged((TextEvent)eventObject);
    }

    private static Class eventClass;
    private static Class listenerClass;
}
