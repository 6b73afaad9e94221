/*
 * Typed event source for TransitionListener and StateChangeEvent; each delivery casts both and
 * calls onChanged, so a listener or event of another type throws ClassCastException.
 */
package wmt.common.framework;

import java.util.EventListener;
import java.util.EventObject;

import unnamed.TypedEventSource;

public final class ValueEventMulticaster extends TypedEventSource {

    public ValueEventMulticaster() {
        super(TransitionListener.class, StateChangeEvent.class);
    }

    protected final void notifyListener(EventListener listener, EventObject event) {
        TransitionListener transitionListener = (TransitionListener) listener;
        StateChangeEvent stateEvent = (StateChangeEvent) event;

        transitionListener.onChanged(stateEvent);
    }
}
