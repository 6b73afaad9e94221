package unnamed;

import javax.swing.JButton;
import javax.swing.Timer;

/**
 * Button with a timer that repeats while the model state allows it
 */
public final class RepeatButton extends JButton {

	public RepeatButton() {

		this.repeatTimer = new Timer(25, new ActionForwarder3(this));

		this.repeatTimer.setInitialDelay(300);

		this.repeatTimer.setRepeats(true);

		getModel().addChangeListener(new ArmedTimerListener(this));
	}

	final Timer repeatTimer;
}
