/*
 * Runnable that repositions the popup of the layout manager's owner, but only while that popup is
 * shown.
 */
package portal.config.ethernet.erps;

final class EndPointRefresher implements Runnable {
	private ContentLayoutManager owner;

	EndPointRefresher(ContentLayoutManager owner) {
		this.owner = owner;
	}

	public final void run() {
		if (owner.owner.isPopupShown())
			owner.owner.positionPopup();
	}
}
