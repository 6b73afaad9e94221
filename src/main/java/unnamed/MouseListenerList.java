package unnamed;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Forwards a click to every <code>MouseClickHandler</code> in its list.
 */
public final class MouseListenerList implements MouseClickHandler {

	/**
     * The list of <code>MouseClickHandler</code> elements.
     */
	private List listeners = new ArrayList();

	/**
	 * Handlers run in the order they were added, and every one gets the same source and event.
	 */
	public final void handleClick(Expression2 contextSource, MouseEvent mouseEvent) {
		for (MouseClickHandler mouseClickHandler : (List<MouseClickHandler>) listeners)
			mouseClickHandler.handleClick(contextSource, mouseEvent);
	}
}
