/*
 * On refresh, makes the content pane of the window reached through the owner's owner visible.
 */
package unnamed;

final class ContentPaneShower implements Refreshable2 {
	private StartupCheckTask owner;

	ContentPaneShower(StartupCheckTask owner) {
		this.owner = owner;
	}

	public final void refresh() {
		this.owner.owner.window.getContentPane()
				.setVisible(true);
	}
}
