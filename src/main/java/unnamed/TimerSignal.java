/*
 * Pairs a one-shot Swing timer with an editable field. handle records the target, resets the field
 * and registers the timeout action on it. Start and stop event codes are kept as Decimal sets, and
 * the two helpers receive this instance.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import javax.swing.Timer;

import portal.publishers.EditableField;

public final class TimerSignal implements EventHandler3 {
	final Timer timer;
	final EditableField source;
	final Refreshable2 timeoutAction;
	Lifecycle2 target;
	Set startEvents;
	Set stopEvents;
	
	public TimerSignal(EditableField source, int duration) {
		timeoutAction = new SelectionStateHandler(this);
		startEvents = new HashSet();
		stopEvents = new HashSet();
		timer = new Timer(duration,new ApplyActionListener2(this));
		// With setRepeats(false) the timer fires once per start, after duration milliseconds.
		timer.setRepeats(false);
		this.source = source;
	}
	
	public void handle(Lifecycle2 item) {
		target = item;
		source.reset();
		source.addListener(timeoutAction);
	}
	
	public TimerSignal addStartEvents(int... codes) {
		for (int i : codes) {
			startEvents.add(new Decimal(i));
		}
		return this;
	}
	
	public TimerSignal addStopEvents(int... codes) {
		for (int i : codes) {
			stopEvents.add(new Decimal(i));
		}
		return this;
	}
	
	public String toString() {
		return source.toString();
	}
}
