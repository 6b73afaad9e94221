/*
 * On refresh, copies the text cell's value into the panel's secondary label, or a single space
 * while the cell has no value. It then refits that label's font to the text just set.
 */
package unnamed;

import portal.publishers.ValueCell;

final class LabelUpdater2 implements Refreshable2 {
	private PriceLabelPanel target;
	/** the text */
	private ValueCell textSource;

	LabelUpdater2(PriceLabelPanel target, ValueCell textSource) {
		this.target = target;
		this.textSource = textSource;
	}

	public final void refresh() {
		String s;
		s = this.textSource.hasValue()
				? (String) this.textSource.getValue()
				: " ";
		this.target.secondaryLabel.setText(s);
		PriceLabelPanel.fitSecondaryFontOf(
				this.target, s);
	}
}
