package wmt.common.gui.views;

import portal.publishers.ValueCell;
import unnamed.OptionalText;
import unnamed.Refreshable2;

/**
 * The title of the network panel is enabled while routing is on and no reason restricts it; the
 * hint icon shows while the route status is set. Unsettled values count as off.
 */
final class EnablementUpdater implements Refreshable2 {
	private NetworkPanel owner;
	private ValueCell statusSource;
	private ValueCell routesSource;
	private ValueCell reasonSource;

	EnablementUpdater(NetworkPanel owner, ValueCell statusSource, ValueCell routesSource, ValueCell reasonSource) {
		this.owner = owner;
		this.statusSource = statusSource;
		this.routesSource = routesSource;
		this.reasonSource = reasonSource;
	}

	public final void refresh() {
		boolean restricted = reasonSource.isSettled() && ((OptionalText) reasonSource.getValue()).isPresent();
		boolean enabled = routesSource.isSettled() && ((Boolean) routesSource.getValue()).booleanValue() && !restricted;
		owner.titleLabel.setEnabled(enabled);
		owner.iconLabel.setVisible(statusSource.isSettled() && ((Boolean) statusSource.getValue()).booleanValue());
	}
}
