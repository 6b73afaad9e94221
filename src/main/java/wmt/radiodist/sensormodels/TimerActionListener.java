package wmt.radiodist.sensormodels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TimerActionListener implements ActionListener {
	private PollingSensor owner;

	TimerActionListener(PollingSensor owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent ignored) {
		// Routes every tick to the static handler of the owner.
		PollingSensor.handleRefresh(owner);
	}
}
