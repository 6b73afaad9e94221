/*
 * Keeps the PopupTooltipManager given at construction; run reaches its view field and calls
 * validate on that view's component.
 */
package unnamed;

/**
 * Revalidates the host's view component.
 */
final class ValidateTask implements Runnable {
	private PopupTooltipManager host;

	ValidateTask(PopupTooltipManager host) {
		this.host = host;
	}

	public final void run() {
		this.host.view.getComponent()
				.validate();
	}
}
