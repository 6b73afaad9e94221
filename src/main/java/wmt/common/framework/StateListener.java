/*
 * Event listener whose single callback receives a text event.
 */
package wmt.common.framework;

import java.util.EventListener;

public interface StateListener extends EventListener
{
	public void stateChanged(TextEvent e);
}
