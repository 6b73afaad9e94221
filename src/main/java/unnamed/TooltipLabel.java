/*
 * JLabel whose tooltips are XmlToolTip instances. Swing obtains each tooltip through
 * createToolTip, and each tip is tied to this label.
 */
package unnamed;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JToolTip;

public final class TooltipLabel extends JLabel {
	/**
	 * @param icon
	 */
	public TooltipLabel(final Icon icon) {
		super(icon);
	}

	public TooltipLabel() {

	}

	/**
	 * @see javax.swing.JComponent#createToolTip()
	 */
	public final JToolTip createToolTip() {
		final XmlToolTip tip = new XmlToolTip();
		tip.setComponent(this);
		return tip;
	}
}
