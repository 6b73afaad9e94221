/*
 * Adapts a typed event source to action events: the constructor passes ActionListener and
 * ActionEvent up as the two types.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventListener;
import java.util.EventObject;

public final class ActionEventMulticaster2 extends TypedEventSource {

	public ActionEventMulticaster2() {
		super(ActionListener.class, ActionEvent.class);
	}

	/**
	 * Casts the listener and the event to their action types and calls actionPerformed; other
	 * types throw ClassCastException.
	 */
	protected final void notifyListener(EventListener listener,
																			EventObject event) {
		((ActionListener)listener).actionPerformed((ActionEvent)event);
	}

}
