/*
 * Runnable that calls commit on the widget held by the given FocusCommitListener.
 */
package portal.ui.widgets;

final class ComponentRefresher implements Runnable {
	
	private FocusCommitListener owner;

	ComponentRefresher(FocusCommitListener p) {
		this.owner = p;
	}
	
	public final void run() {
		owner.owner.commit();
	}
}
