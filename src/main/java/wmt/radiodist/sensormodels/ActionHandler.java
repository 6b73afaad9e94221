package wmt.radiodist.sensormodels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Special Action Listener for refreshing backend session.
 *
 */
final class ActionHandler implements ActionListener {
	private RadioDoubleSensorModel owner;

	ActionHandler(RadioDoubleSensorModel mod) {
		owner = mod;
	}

	/**
	 * Perform the refresh action
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		// Any event source, such as a timer, triggers a session reopen.
		owner.reopenSession();
	}

}
