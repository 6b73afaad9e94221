package unnamed;

import java.util.EventObject;

/**
 * Event carrying a new connection status.
 */
public final class StateChangeEvent extends EventObject {
	private ConnectionStatus state;

	public StateChangeEvent(Object source, ConnectionStatus state) {
		super(source);
		this.state = state;
	}

	public final ConnectionStatus getState() {
		return state;
	}
}
