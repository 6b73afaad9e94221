/*
 * Toggles the panel's content and empty notice: before the columns load both stay hidden; once
 * loaded, the content shows when there is at least one row, and the notice shows otherwise.
 */
package portal.config.auxcard;

import unnamed.Refreshable2;

final class AuxVisibilityUpdater implements Refreshable2 {
	private AuxPluginPanel owner;

	AuxVisibilityUpdater(AuxPluginPanel panel) {
		this.owner = panel;
	}

	public final void refresh() {
		if (this.owner.columns.isLoaded()) {
			boolean visibility = this.owner.columns.size2() > 0;
			this.owner.contentPanel.setVisible(visibility);
			this.owner.emptyLabel.setVisible(!visibility);
		} else {
			this.owner.contentPanel.setVisible(false);
			this.owner.emptyLabel.setVisible(false);
		}

	}
}
