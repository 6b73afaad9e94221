/*
 * Repaints the highlight manager's overlay whenever the watched component is shown, hidden, moved
 * or resized, so the overlay follows the component's position, size and visibility.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

final class ComponentRefreshListener implements ComponentListener
{
	private CircuitHighlightManager target;

	ComponentRefreshListener(CircuitHighlightManager adapterportpagehighlightbar)
	{
		target = adapterportpagehighlightbar;
	}

	public void componentShown(ComponentEvent event)
	{
		target.repaintOverlay();
	}

	public void componentResized(ComponentEvent event)
	{
		target.repaintOverlay();
	}

	public void componentMoved(ComponentEvent event)
	{
		target.repaintOverlay();
	}

	public void componentHidden(ComponentEvent event)
	{
		target.repaintOverlay();
	}
}
