package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * Triggers relayout of the owner whenever the watched component moves or resizes.
 */
final class RelayoutListener implements ComponentListener {
	private ConnectorHandle owner;

	RelayoutListener(ConnectorHandle owner) {
		this.owner = owner;
	}

	/**
	 * Hiding and showing need no relayout.
	 */
	public final void componentHidden(ComponentEvent event) {
	}

	public final void componentMoved(ComponentEvent event) {
		ConnectorHandle.placeHandle(owner);
	}

	public final void componentResized(ComponentEvent event) {
		ConnectorHandle.placeHandle(owner);
	}

	public final void componentShown(ComponentEvent event) {
	}
}
