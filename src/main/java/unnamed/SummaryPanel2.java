/*
 * Shows three summary labels for a data series. The left label shows the primary total per unit of
 * range, the middle label shows that ratio times a secondary value, and the right label shows the
 * total divided by an outside value. refresh must run before updateRatio, since updateRatio
 * divides the total that refresh stores.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public final class SummaryPanel2 {
	public static final Border EMPTY_BORDER = BorderFactory.createEmptyBorder(0, 6, 0, 6);
	private final DataSeries source;
	private final ViewBundle style;
	private final JLabel leftLabel;
	private final JLabel middleLabel;
	private final JLabel rightLabel;
	private double total;
	
	public SummaryPanel2(DataSeries source, ViewBundle style) {
		this.source = source;
		this.style = style;
		leftLabel = createLabel();
		middleLabel = createLabel();
		rightLabel = createLabel();
	}
	
	private JLabel createLabel() {
		// Numbers are right-aligned.
		JLabel label = new JLabel("", SwingConstants.RIGHT);
		label.setOpaque(true);
		label.setBorder(EMPTY_BORDER);
		label.setForeground(style.getHeader().getColor());
		Color base = style.getHeader().getLightColor();
		// blend the translucent colour onto white to get an opaque one
		int alpha = base.getAlpha();
		// With alpha 128, red 0 and blue 255, the result is red 127 and blue 255; alpha 255 keeps
		// the colour, and alpha 0 gives white.
		int inverse = 255 - alpha;
		label.setBackground(new Color(inverse + (alpha * base.getRed()) / 255, 
            inverse + (alpha * base.getGreen()) / 255, inverse + (alpha * base.getBlue()) / 255));
		return label;
	}

	public final void refresh(wmt.common.gui.views.HalfOpenRange range) {
		total = computeValue(style.getPrimary(), range);
		// A total of 30 over range 10 to 20 gives 3; an empty range divides by zero and yields
		// infinity or NaN.
		double ratio = total / (double)(range.getEnd() - range.getStart());
		if(style.getPrimaryView() != null)
			leftLabel.setText(style.getPrimaryView().format(ratio));
		if(style.getSecondary() != null) {
			double value = computeValue(style.getSecondary(), range);
			// A secondary view is needed whenever a secondary descriptor is set.
			middleLabel.setText(style.getSecondaryView().format(ratio * value));
		}
	}

	public final void updateRatio(double value) {
		rightLabel.setText(style.getFooterView().format(total / value));
	}

	public final double getTotal() {
		return total;
	}

	private double computeValue(ValueDescriptor descriptor, wmt.common.gui.views.HalfOpenRange range) {
		// The calculator always comes from the primary descriptor, while the values come from the
		// descriptor passed in.
		return style.getPrimary().getDescriptor().calculate(descriptor, source, range);
	}

	public final JComponent getLeftLabel() {
		return leftLabel;
	}

	public final JComponent getMiddleLabel() {
		return middleLabel;
	}

	public final JComponent getRightLabel() {
		return rightLabel;
	}
}
