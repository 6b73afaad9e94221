package unnamed;

import javax.swing.Icon;

import portal.publishers.ValueCell;

/**
 * Shows the icon held by the source on the panel's primary label.
 */
final class PrimaryLabelUpdater implements Refreshable2 {
	private PriceLabelPanel target;
	private ValueCell iconSource;

	PrimaryLabelUpdater(PriceLabelPanel target, ValueCell iconSource) {
		this.target = target;
		this.iconSource = iconSource;
	}

	public final void refresh() {
		// No value leaves the label without an icon.
		this.target.primaryLabel.setIcon(this.iconSource.hasValue() ? (Icon) this.iconSource.getValue() : null);
	}
}
