/*
 * Typed event source limited to StateListener listeners and TextEvent events; notifyListener casts
 * each pair and delivers the event through stateChanged.
 */
package wmt.common.framework;

import java.util.EventListener;
import java.util.EventObject;

import unnamed.TypedEventSource;

final class EventDispatcher2 extends TypedEventSource {
    public EventDispatcher2() {
        super(StateListener.class, TextEvent.class);
    }

    @Override
    protected final void notifyListener(EventListener eventListener, EventObject eventObject) {
        ((StateListener)eventListener).stateChanged((TextEvent)eventObject);
    }
}
