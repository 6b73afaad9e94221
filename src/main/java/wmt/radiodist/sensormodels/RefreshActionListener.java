package wmt.radiodist.sensormodels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Special Action Listener for refreshing backend session.
 *
 */
final class RefreshActionListener implements ActionListener {
	private PollingSensorModel owner;

	RefreshActionListener(PollingSensorModel mod) {
		owner=mod;
	}

	/**
	 * Perform the refresh action
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		owner.retryAcquisition();
	}

}
