package wmt.common.framework;

import javax.swing.event.EventListenerList;

/**
 * Helper class for notifying ModelEventListener2 instances about ValueChangedEvent(s).
 * Listeners are notified in the calling thread.
 */

public final class EventDispatcher {

  /**
   * Registers a listener for events.
   * @param listener listener to receive ValueChangedEvent(s) for which
   * {@link ModelEventListener2#onModelEvent(ValueChangedEvent)} will be
   * invoked
   */

  public final void addListener(ModelEventListener2 listener) {
    if (listener == null) {
      throw new NullPointerException();
    } else {// remove first and then add to prevent registration of multiple instances
      // Removing first keeps a listener from being registered twice, so each gets an event only
      // once.
      listenerList.remove(ModelEventListener2.class, listener);
      listenerList.add(ModelEventListener2.class, listener);
      return;
    }
  }

  /**
   * Removes the specified listener.
   * @param listener the listener to be removed
   */

  public final void removeListener(ModelEventListener2 listener) {
    if (listener == null) {
      throw new NullPointerException();
    } else {
      listenerList.remove(ModelEventListener2.class, listener);
      return;
    }
  }

  /**
   * Invokes {@link ModelEventListener2#onModelEvent(ValueChangedEvent)} on all
   * registered listeners.
   * @param obj the source of the event
   * @param context the context
   * @param result result
   * @param messages optional messages
   */

  public final void dispatch(Object source, String context, OperationResult result,
      String messages[]) {
    ValueChangedEvent event = new ValueChangedEvent(source, context, result, messages);
    Object listeners[] = listenerList.getListenerList();
    // EventListenerList holds class and listener in pairs, so the loop steps by two from the end
    // and listeners are called in reverse order of registration.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == ModelEventListener2.class) {
        ((ModelEventListener2) listeners[i + 1]).onModelEvent(event);
      }
    }

  }
  private EventListenerList listenerList;

  public EventDispatcher() {
    listenerList = new EventListenerList();
  }
}
