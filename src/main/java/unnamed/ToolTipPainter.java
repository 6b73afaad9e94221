/*
 * Tool tip UI that paints by setting the component's foreground colour and handing drawing to
 * XmlToolTip with the stored icon loader, which may be null.
 */
package unnamed;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalToolTipUI;

final class ToolTipPainter extends MetalToolTipUI {
	private IconLoader tip = null;

	public ToolTipPainter() {
	}

	public ToolTipPainter(IconLoader xmlLabel) {
		super();
		this.tip = xmlLabel;
	}

	public final void paint(Graphics g, final JComponent component) {
		g.setColor(component.getForeground());
		XmlToolTip.layoutTip(g, component, tip);
	}
}
