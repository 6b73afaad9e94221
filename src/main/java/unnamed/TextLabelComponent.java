package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * <code>TextLabelComponent</code> renders a horizontally centred text.
 */
final class TextLabelComponent implements wmt.common.components.PlotRenderer {
	private final String text;

	private final wmt.common.components.PainterPanel component;

	/**
	 * Creates a new <code>TextLabelComponent</code> instance.
	 *
	 * @param text the text to be displayed
	 * @param component the component whose font is used for measuring
	 */
	public TextLabelComponent(String text, wmt.common.components.PainterPanel component) {
		this.text = text;
		this.component = component;
	};

	/**
	 * No-op.
	 *
	 * @param data not used
	 */
	public final void setData(DataSeries data) {
		// no-op
	}

	/**
	 * No-op.
	 *
	 * @param model not used.
	 */
	public final void setScaleModel(wmt.common.gui.utilities.ScaleModel model) {
		// no-op
	}

	/**
	 * No-op.
	 *
	 * @param ratio not used
	 */
	public final void setMinimum(double ratio) {
		// no-op
	}

	/**
	 * No-op.
	 *
	 * @param ratio not used
	 */
	public final void setMaximum(double ratio) {
		// no-op
	}

	/**
	 * Returns <code>0.0</code>.
	 *
	 * @return <code>0.0</code>
	 */
	public final double getMinimum() {
		return 0.0;
	}

	/**
	 * Returns <code>0.0</code>.
	 *
	 * @return <code>0.0</code>
	 */
	public final double getMaximum() {
		return 0.0;
	}

	/**
	 * Obtains the size of the graphical content.
	 *
	 * @param size not used
	 *
	 * @return <code>null</code>
	 */
	public final wmt.common.gui.views.CallOut layoutCallOut(Dimension size) {
		return null;
	}

	/**
	 * No-op.
	 *
	 * @param index not used
	 */
	public final void setPadding(int index) {
		// no-op
	}

	/**
	 * Renders the background.
	 *
	 * @param g the graphics context
	 * @param size the panel dimensions
	 */
	public final void drawBackground(Graphics2D g, Dimension size) {
		g.setColor(TitleCell.BACKGROUND_COLOR);
		// Fill the whole thing; don't inset or offset anything.
		g.fillRect(0, 0, size.width, size.height);
	}

	/**
	 * No-op.
	 *
	 * @param g not used
	 * @param size not used
	 */
	public final void drawOverlay(Graphics2D g, Dimension size) {
		// no-op
	}

	/**
	 * Draws the text onto the specified graphics context.
	 *
	 * @param g the graphics context
	 * @param size the panel dimensions
	 */
	public final void drawForeground(Graphics2D g, Dimension size) {
		FontMetrics fm = g.getFontMetrics();
		g.setColor(TitleCell.TEXT_COLOR);
		// Draws on the baseline one pixel above the bottom edge. For example, width 100 with text
		// width 40 starts the text at x = 30.
		g.drawString(text, (size.width - fm.stringWidth(text)) / 2, (size.height - 1));
	}

	/**
	 * Computes the size of the text when rendered.
	 *
	 * @return the text dimensions
	 */
	public final Dimension getPreferredSize() {
		Font font = component.getFont();
		FontMetrics fm = component.getFontMetrics(font);
		// The height uses only part of the ascent plus a 2-pixel margin. For example, an ascent of
		// 20 gives 13 + 2 = 15.
		return new Dimension(fm.stringWidth(text), Math.round(fm.getAscent() * .65f) + 2);
	}

	/**
	 * Obtains the size of the text; the minimum size needed for correct rendering.
	 *
	 * @return the minimum size
	 */
	public final Dimension getMinimumSize() {
		return getPreferredSize();
	}
}
