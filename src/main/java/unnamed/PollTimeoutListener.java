package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Fired by the poll timer when no model became valid in time: the service checks its models
 * again.
 */
final class PollTimeoutListener implements ActionListener {
	private final ModelPollingService target;

	PollTimeoutListener(ModelPollingService target) {
		this.target = target;
	}

	public final void actionPerformed(ActionEvent event) {
		target.refreshState();
	}
}
