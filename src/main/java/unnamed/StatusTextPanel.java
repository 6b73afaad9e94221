package unnamed;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * <code>StatusTextPanel</code> draws a single, vertically centred line of text.
 */
final class StatusTextPanel extends JPanel {

	private String text;

	private int padding = 2;

	/**
	 * Creates a new <code>StatusTextPanel</code> instance.
	 */
	public StatusTextPanel() {
		setOpaque(false);
	}

	/**
	 * Draws the information text.
	 *
	 * @param g the graphics context
	 */
	public final void paint(Graphics g) {
		super.paint(g);

		if (text != null) {
			FontMetrics fm = getFontMetrics(getFont());

			// Centres the line vertically. For example, height 20 with a font height of 14 puts
			// the baseline at ascent + 3.
			g.drawString(text, 0, fm.getAscent() + ((getHeight() - fm.getHeight()) / 2));
		}
	}

	/**
	 * Computes the minimum amount of space needed to render the
	 * <code>StatusTextPanel</code>. The height is reduced by twice
	 * the padding.
	 *
	 * @return the dimension of the panel
	 */
	public final Dimension getMinimumSize() {
		// A null text or font ends up here and yields a zero size.
		try {
			FontMetrics fm = getFontMetrics(getFont());
			// The shift doubles the padding, so a padding of 2 subtracts 4 pixels.
			return new Dimension(fm.stringWidth(text), fm.getHeight() - (padding << 1));
		} catch (NullPointerException e) {
			return new Dimension(0, 0);
		}
	}

	/**
	 * Returns the same dimension as <code>#getMinimumSize</code>.
	 *
	 * @return the preferred dimension of the panel
	 */
	public final Dimension getPreferredSize() {
		return getMinimumSize();
	}

	/**
	 * Sets the text for display.
	 *
	 * @param text text to display
	 */
	public final void setText(String text) {
		this.text = text;
		invalidate();
		// Both calls are needed so the new preferred size is picked up by layout.
		revalidate();
		repaint();
	}

	/**
	 * No-op.
	 *
	 * @param visible ignored
	 */
	public final void setVisible(boolean visible) {
	}
}
