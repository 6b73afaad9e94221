package unnamed;

import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.JToolTip;

/**
 * The panel that holds the price labels; its tooltip is styled like those of the labels it holds.
 */
final class PriceLabelContainer extends JPanel {
	PriceLabelContainer(PriceLabelPanel owner, LayoutManager layout) {
		super(layout);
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
