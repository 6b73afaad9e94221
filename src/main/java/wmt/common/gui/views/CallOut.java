package wmt.common.gui.views;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Dimension;

import wmt.common.components.ChartStyle;

/**
 * A text label pointing at a spot of a chart. The label's baseline starts level with the spot and
 * may be shifted by a layout so that labels do not overlap; the label is drawn left or right of the
 * spot with a line leading back to it.
 */
public final class CallOut implements Comparable {
	/** Pixels between the spot and the near edge of the label. */
	private static final int GAP = 8;
	/** Pixels of padding around the text inside the label. */
	private static final int PAD = 2;

	private int x;
	private int y;
	private int baseline;
	private int minWidth;
	private final ChartStyle style;
	private final String text;
	private final double value;
	private final boolean marked;

	public CallOut(int x, int y, ChartStyle style, String text) {
		this(x, y, style, text, Double.NaN, true);
	}

	public CallOut(int x, int y, ChartStyle style, String text, boolean marked) {
		this(x, y, style, text, Double.NaN, marked);
	}

	public CallOut(int x, int y, ChartStyle style, String text, double value) {
		this(x, y, style, text, value, true);
	}

	private CallOut(int x, int y, ChartStyle style, String text, double value, boolean marked) {
		this.x = x;
		this.y = y;
		this.baseline = y;
		this.style = style;
		this.text = text == null ? "" : text;
		this.value = value;
		this.marked = marked;
	}

	public final String getText() {
		return text;
	}

	public final double getValue() {
		return value;
	}

	public final int getBaseline() {
		return baseline;
	}

	public final void shiftBaseline(int offset) {
		baseline += offset;
	}

	/**
	 * Moves the spot and the label together.
	 */
	public final void translate(int dx, int dy) {
		x += dx;
		y += dy;
		baseline += dy;
	}

	public final int textWidth(Graphics2D g) {
		return g.getFontMetrics().stringWidth(text);
	}

	public final void setMinWidth(int width) {
		minWidth = width;
	}

	/**
	 * Whether the label drawn right of the spot stays inside the given size.
	 */
	public final boolean fitsWithin(Graphics2D g, Dimension size) {
		return x + GAP + labelWidth(g) <= size.width;
	}

	public final void drawLeftCallOut(Graphics2D g) {
		int width = labelWidth(g);
		draw(g, x - GAP - width, x - GAP);
	}

	public final void drawRightCallOut(Graphics2D g) {
		draw(g, x + GAP, x + GAP);
	}

	private int labelWidth(Graphics2D g) {
		return Math.max(minWidth, textWidth(g)) + 2 * PAD;
	}

	private void draw(Graphics2D g, int left, int lineEnd) {
		FontMetrics metrics = g.getFontMetrics();
		int width = labelWidth(g);
		int top = baseline - metrics.getAscent() - PAD;
		int height = metrics.getAscent() + metrics.getDescent() + 2 * PAD;
		Color old = g.getColor();
		if (marked) {
			g.setColor(style.getColor());
			g.drawLine(x, y, lineEnd, baseline - metrics.getAscent() / 2);
			g.fillOval(x - 2, y - 2, 5, 5);
		}
		g.setColor(style.getLightColor());
		g.fillRect(left, top, width, height);
		g.setColor(style.getColor());
		g.drawRect(left, top, width - 1, height - 1);
		g.setColor(Color.BLACK);
		g.drawString(text, left + PAD, baseline);
		g.setColor(old);
	}

	/**
	 * Orders callouts from top to bottom by their spot.
	 */
	public final int compareTo(Object obj) {
		CallOut other = (CallOut) obj;
		if (y != other.y) {
			return y < other.y ? -1 : 1;
		}
		return style.compareTo(other.style);
	}
}
