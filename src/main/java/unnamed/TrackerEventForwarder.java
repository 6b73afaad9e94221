package unnamed;

import wmt.common.framework.ProgressEvent;
import wmt.common.framework.TrackerListener;

/**
 * Bridge between tracker events and manager events.
 */
final class TrackerEventForwarder implements TrackerListener {

	/** The manager to route events to. */
	private SubscriptionManager owner;
	
	/**
	 * Creates a new bridge object to forward events to the given manager.
	 */
	TrackerEventForwarder(final SubscriptionManager owner) {
		this.owner = owner;
	}
	
	public final void trackerEventArrived(ProgressEvent event) {
		// Each tracker event is passed on to the owning manager unchanged, on whatever thread the
		// tracker delivers it.
		SubscriptionManager.trackerEventArrived(this.owner, event);
	}

}
