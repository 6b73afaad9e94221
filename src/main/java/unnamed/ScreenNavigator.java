package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the current screen with back and forward history and reports history, suspend and
 * visibility changes to listeners as state events.
 */
public final class ScreenNavigator implements ErpsRingProtectionType {
	private final SpecificEventSupport eventQueue = new SpecificEventSupport();
	private final ListenerEventRelay listeners = new ListenerEventRelay();

	private ScreenIdentifier current = null;

	private ScreenIdentifier pending = null;

	private final ArrayList backStack = new ArrayList();
	private final ArrayList forwardStack = new ArrayList();

	private int progressType;
	private int progressValue = -1;

	private final Map stateFlags = new HashMap();

	private final Map stateValues = new HashMap();

	private boolean suspended = false;
	private boolean visibleFlag = true;

	private boolean enabledFlag = true;

	private ScreenIdentifier skipNextPush;

	public final ScreenIdentifier getCurrent() {
		return current;
	}

	/**
	 * Returns false and changes nothing when the screen is already current; otherwise clears any
	 * pending target.
	 */
	public final boolean setScreen(ScreenIdentifier screen, boolean shouldPush) {
		ScreenNavigator navigator = this;
		Checks.requireNonNull(screen);
		ScreenIdentifier candidate = screen;
		Checks.requireNonNull(candidate);

		if (candidate.equals(navigator.current)) {
			return false;
		} else {
			// Pushing the old screen drops all forward history, as a browser does after a new
			// navigation.
			if (shouldPush) {
				if (current != null) {
					pushHistory(current);
					// clear all forward history
					while (forwardStack.size() > 0) {
						popForward();
					}
				}
			}

			pending = null;
			current = screen;
			return true;
		}
	}

	/**
	 * Moves the current screen onto the forward stack and returns the top of the back stack, or
	 * null when that stack is empty; current itself is left for the caller to set.
	 */
	public final ScreenIdentifier back() {
		String msg = new StringBuffer().append(".backScreen() current:").append(this.current)
				.append(Strings.BACK_LIST_LABEL.format(new String[0])).append(backStack)
				.append(Strings.FORWARD_LIST_LABEL.format(new String[0])).append(forwardStack).toString();

		ScreenIdentifier previous = null;
		if (backStack.size() > 0) {
			if (current != null) {
				ScreenIdentifier screen = current;
				ScreenNavigator navigator = this;
				if (!assertionsOff && screen == null) {
					throw new AssertionError();
				}

				int sizeBefore = navigator.forwardStack.size();
				if (navigator.forwardStack.add(screen)) {
					// SECOND is raised only when the forward stack goes from empty to non-empty.
					if (sizeBefore == 0) {
						navigator.setState(ResourceLabel.SECOND, true, true);
					}
				}
			}

			ScreenNavigator navigator = this;
			previous = (ScreenIdentifier) navigator.backStack.remove(navigator.backStack.size() - 1);
			navigator.backStack.trimToSize();
			// FIRST is cleared once the back stack runs empty.
			if (navigator.backStack.size() <= 0) {
				navigator.setState(ResourceLabel.FIRST, false, true);
			}
		}

		return previous;
	}

	/**
	 * Mirror of back: the current screen goes onto the history and the top forward entry is
	 * returned, or null when there is none.
	 */
	public final ScreenIdentifier forward() {
		String msg = new StringBuffer().append(".forwardScreen() current:").append(this.current)
				.append(Strings.BACK_LIST_LABEL.format(new String[0])).append(backStack)
				.append(Strings.FORWARD_LIST_LABEL.format(new String[0])).append(forwardStack).toString();

		ScreenIdentifier next = null;
		if (forwardStack.size() > 0) {
			if (current != null) {
				pushHistory(current);
			}

			next = popForward();
		}

		return next;
	}

	/**
	 * Adds a screen to the back stack, capped at ten entries by dropping the oldest.
	 */
	private void pushHistory(ScreenIdentifier screen) {
		if (!assertionsOff && screen == null) {
			throw new AssertionError();
		}

		// a screen marked with setSkipNext is left out of the history once
		if (Checks.equalsNullSafe(skipNextPush, screen)) {
			skipNextPush = null;
			return;
		}

		// The skip mark is cleared on every push, so it only applies to the very next one.
		skipNextPush = null;
		int sizeBefore = backStack.size();
		backStack.add(screen);
		ScreenNavigator navigator = this;
		if (backStack.size() > 10) {
			navigator.backStack.remove(0);
		}

		// FIRST is raised only on the transition from an empty back stack.
		if (backStack.size() > 0 && sizeBefore == 0) {
			setState(ResourceLabel.FIRST, true, true);
		}
	}

	/**
	 * Caller must ensure the forward stack is not empty, or remove throws.
	 */
	private ScreenIdentifier popForward() {
		ScreenIdentifier next = (ScreenIdentifier) forwardStack.remove(forwardStack.size() - 1);
		forwardStack.trimToSize();
		if (forwardStack.size() <= 0) {
			setState(ResourceLabel.SECOND, false, true);
		}

		return next;
	}

	public final void suspend() {
		suspended = true;
		refreshStates();
	}

	public final void resume() {
		suspended = false;
		visibleFlag = true;
		refreshStates();
	}

	public final void setVisibleFlag(boolean visible) {
		visibleFlag = visible;
		refreshStates();
	}

	public final void setEnabledFlag(boolean enabled) {
		enabledFlag = enabled;
		refreshStates();
	}

	public final void setEnabled(boolean enabled, boolean selected) {
		setState(ResourceLabel.SEVENTH, enabled && enabledFlag, selected);
	}

	/**
	 * Derived states: FIFTH means suspended, THIRD means shown, and FOURTH also needs the enabled
	 * flag.
	 */
	private void refreshStates() {
		setState(ResourceLabel.FIFTH, suspended, true);
		setState(ResourceLabel.FOURTH, !suspended && visibleFlag && enabledFlag, true);
		setState(ResourceLabel.THIRD, !suspended && visibleFlag, true);
	}

	/**
	 * Fires an event only when the stored pair differs from the new one, or on the first set for
	 * an id.
	 */
	private void setState(ResourceLabel id, boolean enabled, boolean selected) {
		boolean changed = true;

		Boolean current;
		Boolean newValue;
		if (stateFlags.containsKey(id)) {
			current = (Boolean) stateFlags.get(id);
			newValue = (Boolean) stateValues.get(id);
			if (current.booleanValue() == enabled) {
				changed = selected != newValue.booleanValue();
			}
		}

		if (changed) {
			stateFlags.put(id, DisplayFlags.box(enabled));
			stateValues.put(id, DisplayFlags.box(selected));
			fireState(id, enabled, selected);
		}

	}

	public final synchronized void addListener(DdrDelayEstCalState listener) {
		listeners.addListener(listener);
	}

	private synchronized void fireState(ResourceLabel id, boolean enabled, boolean selected) {
		listeners.fireEvent(new GuiStateEvent(this, id, enabled, selected));
	}

	/**
	 * Posts the event before updating the fields, so the message text holds the old and new
	 * values.
	 */
	public final synchronized void updateProgress2(int type, int value) {
		String msg = new StringBuffer().append(".updateProgress() type:").append(progressType).append("->")
				.append(type).append(Strings.PROGRESS_VALUE_LABEL.format(new String[0])).append(progressValue)
				.append("->").append(value).toString();
		eventQueue.fireEvent(new ProgressEvent(this, type, value));
		progressType = type;
		progressValue = value;
	}

	/** The progress sink's update: the same as updateProgress2. */
	public final void setProgress(int state, int percent) {
		updateProgress2(state, percent);
	}

	public final ScreenIdentifier getTarget() {
		// A pending screen, when set, takes precedence over the current one.
		return pending == null ? this.current : pending;
	}

	public final void setPending(ScreenIdentifier pending) {
		this.pending = pending;
	}

	/**
	 * The given screen will not be pushed to the history the next time it would be.
	 */
	public final void setSkipNext(ScreenIdentifier screen) {
		skipNextPush = screen;
	}

	private static boolean assertionsOff = !ScreenNavigator.class.desiredAssertionStatus();
}
