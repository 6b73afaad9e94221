/*
 * Plot renderer that, in its foreground pass, shades the stretches of a timeline where a period's
 * data for the key is missing or not valid. Only setData, setScaleModel, setPadding and
 * drawForeground hold logic; the other methods are empty or return zero, null or an empty size.
 * Once data is set, a scale model must also be set, because drawForeground dereferences it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import wmt.common.components.PeriodDataKey;
import wmt.common.components.PlotRenderer;
import wmt.common.components.TimelinePeriod;
import wmt.common.gui.utilities.ScaleModel;
import wmt.common.gui.views.CallOut;

public final class HighlightRenderer implements PlotRenderer {

	private DataSeries dataSource;

	private PeriodDataKey dataKey;

	private ScaleModel clipHelper;

	private int columnIndex;

	private static final Color shadeColor = new Color(0x40400000, true);

	private static final Color lineColor = new Color(0x400000);

	public HighlightRenderer(PeriodDataKey key) {
		this.dataKey = key;
	}

	public final void setData(DataSeries source) {
		this.dataSource = source;
	}

	public final void setScaleModel(wmt.common.gui.utilities.ScaleModel scaleHelper) {
		this.clipHelper = scaleHelper;
	}

	public final void setMinimum(double value) {
	}

	public final void setMaximum(double value) {
	}

	public final double getMinimum() {
		return 0;
	}

	public final double getMaximum() {
		return 0;
	}

	public final CallOut layoutCallOut(Dimension size) {
		return null;
	}

	public final void setPadding(int index) {
		this.columnIndex = index;
	}

	public final void drawBackground(Graphics2D target, Dimension size) {
	}

	public final void drawForeground(Graphics2D target, Dimension gridSize) {

		if (dataSource == null || !clipHelper.isScaled()) {
			return;
		}

		target.setColor(shadeColor);

		Rectangle clip = target.getClipBounds();

		// The clip is turned into a range of value indexes widened by one on each side, clamped at
		// 0 below and at dataSource.getStart() - 1 above. For example, a clip mapping to indexes
		// 10..20 is scanned as 9..21 when the bound allows.
		int safetyStart = Math.max(0, clipHelper.pixelToValue(clip.x) - 1);

		int safetyEnd = Math.min(dataSource.getStart() - 1, clipHelper.pixelToValue(clip.x + clip.width) + 1);

		int barStart = 0;

		boolean shading = false;

		for (int i = safetyStart; i <= safetyEnd; i++) {

			TimelinePeriod current = (TimelinePeriod) dataSource.getValue(i);

			// shade the periods whose data for the key is missing or not active
			boolean unmatched = !(current != null && current.getData(dataKey) != null && current.getData(dataKey).isValid());

			// Only transitions act. Entering an unmatched run records its start; leaving it fills
			// a full-height rectangle from barStart's pixel to the current index's pixel. For
			// example, indexes 5, 6 and 7 unmatched followed by 8 matched fill the pixels of 5 to
			// 8.
			if (unmatched != shading) {
				if (unmatched) {
					barStart = i;
				} else {
					int start = clipHelper.valueToPixel((float) barStart);
					int end = clipHelper.valueToPixel((float) i);
					target.fill(new Rectangle2D.Float(start, 0, end - start, gridSize.height));
				}

				shading = unmatched;
			}
		}

		// A run still open when the scan ends is closed at safetyEnd + 1, so its last period is
		// covered.
		if (shading) {
			int start = clipHelper.valueToPixel((float) barStart);
			int end = clipHelper.valueToPixel((float) (safetyEnd + 1));
			target.fill(new Rectangle2D.Float(start, 0, end - start, gridSize.height));
		}

		target.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
	}

	public final void drawOverlay(Graphics2D target, Dimension size) {
	}

	public final Dimension getPreferredSize() {
		return new Dimension();
	}

	public final Dimension getMinimumSize() {
		return new Dimension();
	}
}
