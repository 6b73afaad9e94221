/*
 * Forwards StatusEvent2 codes to a TrackerEventSupport. Code 1 removes the event's source and code
 * 2 adds it with its names. Code 0 is ignored.
 */
package wmt.common.framework;

public final class ForwardingListener implements ModelEventListener {

	private final TrackerEventSupport target;

	private final Object source;

	public ForwardingListener(ServiceRequestRegistry eventsEnabled,
			TrackerEventSupport target, Object source) {
		if (!assertionsDisabled)
			if (target == null)
				throw new AssertionError();
		this.target = target;
		this.source = source;
	}

	/**
	 * Synchronized, so events are applied to the target one at a time. With assertions enabled,
	 * code 3 and unknown codes throw AssertionError. Without them, code 3 forwards the names to
	 * notifyNamesChanged and unknown codes are ignored.
	 */
	public final synchronized void handle(StatusEvent2 ev) {
		switch (ev.getCode()) {
		case 0:
			return;

		case 1:
			target.remove(ev.getSource());
			break;

		case 2:
			target.addWithNames(ev.getSource(), ev.getNames());
			break;

		case 3:
			if (!assertionsDisabled)
				throw new AssertionError("Failures don't happen any more");
			target.notifyNamesChanged(ev.getNames());
			break;

		default:
			if (!assertionsDisabled)
				throw new AssertionError();
			break;
		}
	}

	public final String toString() {
		return "Listener[for:" + source + "]";
	}

	private static boolean assertionsDisabled = !ServiceRequestRegistry.class
			.desiredAssertionStatus();
}
