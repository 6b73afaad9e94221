package unnamed;

import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.JToolTip;

/**
 * Panel that shows its tool tips in an XmlToolTip.
 */
final class TooltipAwarePanel extends JPanel {
	/**
	 * @param panel
	 * @param layout
	 */
	TooltipAwarePanel(final PortComponentPanel panel, LayoutManager layout) {
		super(layout);
	}

	/**
	 * Every tool tip of this panel is an XmlToolTip. The panel argument is not kept.
	 */
	public final JToolTip createToolTip() {
		XmlToolTip tip = new XmlToolTip();
		tip.setComponent(this);
		return tip;
	}
}
