/*
 * Keeps a list of ModelEventListener for one source object and sends them StatusEvent2 events.
 * Code 1 comes from fireChanged and code 2, with the given names, from fireChangedWith. Each event
 * carries the source and the current name.
 */
package wmt.common.framework;

import javax.swing.event.EventListenerList;

public final class EventSource {

	public EventSource(Object source, String name) {
		listeners = new EventListenerList();
		this.source = source;
		this.name = null;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void addListener(ModelEventListener listener) {
		if (!assertionsDisabled) {
			if (listener == null)
				throw new AssertionError();
		}
		// Removing before adding stops the same listener from being registered twice. Re-adding an
		// existing listener moves it to the end.
		listeners.remove(ModelEventListener.class, listener);
		listeners.add(ModelEventListener.class, listener);
	}

	public final void removeListener(ModelEventListener listener) {
		if (!assertionsDisabled) {
			if (listener == null)
				throw new AssertionError();
		}
		listeners.remove(ModelEventListener.class, listener);
	}

	/**
	 * The list holds class/listener pairs, so the walk starts at length-2 and steps by 2. The
	 * listener added last is called first.
	 */
	private void dispatch(StatusEvent2 ev) {
		Object list[] = listeners.getListenerList();
		int i = list.length - 2;
		do {
			if (i < 0)
				break;
			if (list[i] == ModelEventListener.class)
				((ModelEventListener) list[i + 1]).handle(ev);
			i -= 2;
		} while (true);
	}

	/**
	 * Replaces the list instead of clearing it, so a dispatch already under way finishes over the
	 * old array.
	 */
	public final void clearListeners() {
		listeners = new EventListenerList();
	}

	public final void fireChanged() {
		dispatch(createEvent(1, null));
	}

	public final void fireChangedWith(String names[]) {
		dispatch(createEvent(2, names));
	}

	private StatusEvent2 createEvent(int code, String names[]) {
		return new StatusEvent2(source, name, code, names);
	}

	private EventListenerList listeners;

	private final Object source;

	private String name;

	private static boolean assertionsDisabled = !EventSource.class
			.desiredAssertionStatus();
}
