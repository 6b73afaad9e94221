package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventListener;
import java.util.EventObject;

/**
 * Forwards events to ActionListeners; the listener and event classes are fixed as ActionListener
 * and ActionEvent.
 */
public final class ActionEventMulticaster2 extends TypedEventSource {

	/**
	 * Resolved lazily once and cached; a concurrent first call only repeats the same lookup.
	 */
	private static Class listenerClass, eventClass;

	public ActionEventMulticaster2() {
		super(resolveListenerClass(), resolveEventClass());
	}

	private static Class resolveListenerClass() {
		Class c = listenerClass;
		if (c == null) listenerClass = c = new ActionListener[] {}.getClass().
																			getComponentType();
		return c;
	}

	private static Class resolveEventClass() {
		Class c = eventClass;
		if (c == null) eventClass = c = new ActionEvent[] {}.getClass().
																			getComponentType();
		return c;
	}

	/**
	 * Casts assume the base only passes ActionListeners and ActionEvents.
	 */
	protected final void notifyListener(EventListener listener,
																			EventObject event) {
		((ActionListener)listener).actionPerformed((ActionEvent)event);
	}

}
