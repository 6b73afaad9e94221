/*
 * Keeps the owning RepeatButton's repeat timer in step with its button model's armed state. Arming
 * restarts a stopped timer, disarming stops a running one, and a timer already in the right state
 * is left alone.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ArmedTimerListener implements ChangeListener {
	private RepeatButton owner;

	private ArmedTimerListener(RepeatButton repeatButton1, byte byte0) {
		owner = repeatButton1;
	}

	public final void stateChanged(ChangeEvent e) {
		if(owner.getModel().isArmed() && !owner.repeatTimer.isRunning())
			owner.repeatTimer.restart();
		else if(!owner.getModel().isArmed() && owner.repeatTimer.isRunning())
			owner.repeatTimer.stop();
	}

	ArmedTimerListener(RepeatButton repeatButton1) {
		this(repeatButton1, (byte) 0);
	}
}
