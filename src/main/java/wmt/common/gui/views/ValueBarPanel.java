/*
 * Draws a horizontal bar gauge for Decimal values and, when built with a table, lets the user drag
 * on it to store a value in that table. Every value becomes a pixel position through getScale, the
 * panel width divided by scaleValue, starting from originX, which is baseValue times that scale.
 * paintComponent layers the background, the shaded bars, an optional drag marker and an optional
 * status label, and it records cursorX as it goes. storeDraggedValue and the drag-cursor check
 * later read that cursorX and the same scale. The two constructors build either an interactive
 * gauge or a read-only range display.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import portal.publishers.MutableTable;
import unnamed.BigDecimalMath;
import unnamed.Decimal;
import unnamed.LabeledWidget;
import unnamed.RoundingStrategy;
import unnamed.Strings;
import unnamed.ValueKey;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.ImageLoader;
import wmt.common.gui.utilities.PortalLookAndFeel;

final class ValueBarPanel extends JPanel {
    int rowIndex;
    /**
     * Pixel x of current plus offset, clamped to width - 1; only paintComponent writes it, so it
     * reflects the last paint and is 0 before the first.
     */
    int cursorX;
    boolean showLabel;
    Decimal maxBound;
    Decimal secondaryValue;
    Decimal currentValue;
    /**
     * Added to currentValue for the cursor line and the drag cap, but not for the bars, the marker
     * or the label.
     */
    Decimal offsetValue;
    JPanel owner;
    private Decimal minBound;
    private Decimal scaleValue;
    BigDecimal baseValue;
    boolean enabled;
    boolean markerVisible;
    /**
     * The default of -1 places the label after the current value; any value of zero or more fixes
     * the label's x instead, and 10 pixels are added in both cases.
     */
    int labelX;
    int trackHeight;
    int gapHeight;
    private int cornerRadius;
    private Color primaryColor;
    private Color highlightColor;
    private Color secondaryColor;
    private Color dangerColor;
    private Color lineColor;
    private Color backgroundColor;
    private Color inactiveColor;
    /**
     * Neither constructor sets this, so it stays null unless assigned directly.
     */
    Decimal fallbackValue;
    /**
     * Snap distance in pixels for drags near max, secondary or the cursor, and the width of the
     * right-edge grab zone in isNearBar; both constructors set it to 5.
     */
    double tolerance;

    /**
     * True within 3 pixels of (baseValue + currentValue) * scale, or, when that point lies past
     * the right edge, anywhere within tolerance of that edge. Example: scale 0.4 and value 250
     * give x 100, so x 97 to 103 grab; value 1200 on a 400-pixel panel lets x 395 and beyond grab.
     */
    final boolean isNearBar(MouseEvent event) {
        BigDecimal thresholdPosition = this.baseValue.add(this.currentValue.bigDecimalValue()).multiply(this.getScale());

        if (thresholdPosition.intValue() > this.getSize().width
                && event.getX() >= this.getSize().width - this.tolerance) {
            return true;
        }

        if (Math.abs(event.getX() - Math.floor(thresholdPosition.doubleValue())) <= 3.0) {
            return true;
        }
        return false;
    }

    /**
     * Sets scaleValue to the new maximum, so the maximum then spans the full width; invalidate
     * only marks the layout stale and does not repaint by itself.
     */
    public final void setBounds(Decimal newMinBound, Decimal newMaxBound) {
        this.minBound = newMinBound;
        this.maxBound = newMaxBound;
        this.scaleValue = this.maxBound;
        this.invalidate();
    }

    /**
     * Replaces every value and dimension at once; the argument order differs from the field order,
     * with maxBound, offset and scaleValue first.
     */
    public final void update(Decimal newMaxBound, Decimal newOffset, Decimal newScaleValue, Decimal newSecondaryValue, Decimal newMinBound, Decimal newCurrentValue, BigDecimal newBaseValue, boolean newMarkerVisible, int newTrackHeight, int newGapHeight, int newCornerRadius) {
        this.maxBound = newMaxBound;
        this.secondaryValue = newSecondaryValue;
        this.minBound = newMinBound;
        this.scaleValue = newScaleValue;
        this.baseValue = newBaseValue;
        this.currentValue = newCurrentValue;
        this.offsetValue = newOffset;
        this.markerVisible = newMarkerVisible;
        this.trackHeight = newTrackHeight;
        this.gapHeight = newGapHeight;
        this.cornerRadius = newCornerRadius;
        this.invalidate();
    }

    /**
     * The plain bar uses shading factor 0.8; the minimum bar and the bars drawn while current is
     * below secondary use 0.5.
     */
    private void drawBar(Graphics graphics, int x, int width, Color color) {
        this.drawShadedBar(graphics, x, width, color, 0.8);
    }

    private void drawShadedBar(Graphics graphics, int x, int width, Color color, double shadingFactor) {
        // A zero or negative width draws nothing, which covers values at or below zero and widths
        // clipped away at the panel edge.
        if (width <= 0) {
            return;
        }

        // Fills rows 2 to trackHeight - 3 with a gradient whose tint grows row by row: with
        // trackHeight 20 and factor 0.8, row 2 gets 0.08 and row 17 gets 0.68.
        for (int i = 2; i < this.trackHeight - 2; ++i) {
            graphics.setColor(LabeledWidget.tint(color, (double) i / (double) this.trackHeight * shadingFactor));
            graphics.drawLine(x, i, x + width, i);
        }

        // A white rounded outline one pixel inside, then an outline twice darkened on the bar's
        // own edge, form the border.
        graphics.setColor(Color.WHITE);
        graphics.drawRoundRect(x + 1, 1, width - 2, this.trackHeight - 3, this.cornerRadius, this.cornerRadius);

        graphics.setColor(color.darker().darker());
        graphics.drawRoundRect(x, 0, width, this.trackHeight - 1, this.cornerRadius, this.cornerRadius);
    }

    @Override
    public final void paintComponent(Graphics graphics) {
        // Works on a copy of the graphics so that color and font changes stay out of the caller's
        // context; the copy is disposed on both exit paths.
        graphics = graphics.create();
        Dimension size = this.getSize();
        BigDecimal scale = this.getScale();
        BigDecimal baselineX = this.baseValue.multiply(scale);

        // Bars start where value zero sits after baseValue shifts the axis: base 100 at scale 0.4
        // puts them at x 40.
        int originX = baselineX.intValue();

        if (this.currentValue != null) {
        	BigDecimal currentProgressScaled = this.currentValue.bigDecimalValue().add(this.offsetValue.bigDecimalValue()).multiply(scale);
            // The cursor line includes offsetValue and is clamped to the last pixel column; width
            // 400, origin 0, scale 0.4, current 250 and offset 50 put it at x 120.
            this.cursorX = Math.min(originX + currentProgressScaled.intValue(), (int) this.getSize().getWidth() - 1);

            BigDecimal maxScaled = this.maxBound.bigDecimalValue().multiply(scale);
            // Both widths are clipped to the right edge and then reduced by one pixel: max 1200 at
            // scale 0.4 on a 400-pixel panel gives 399.
            int maxWidth = Math.min(maxScaled.intValue() + originX, this.getSize().width) - originX - 1;

            BigDecimal currentScaled = this.currentValue.bigDecimalValue().multiply(scale);
            int currentWidth = Math.min(currentScaled.intValue() + originX, this.getSize().width) - originX - 1;

            // Drawing order matters: background, cursor line, the max bar, then the current bar
            // over it, so later bars cover earlier ones where they overlap.
            graphics.setColor(this.backgroundColor);
            graphics.fillRect(originX, 0, this.cursorX - originX, this.trackHeight);

            graphics.setColor(this.lineColor);
            graphics.drawLine(this.cursorX, 0, this.cursorX, this.trackHeight);

            this.drawBar(graphics, originX, maxWidth, this.secondaryColor);
            this.drawBar(graphics, originX, currentWidth, this.lineColor);
        } else {
            graphics.setColor(this.backgroundColor);
            graphics.fillRoundRect(originX, 0, size.width, this.trackHeight, this.cornerRadius, this.cornerRadius);
        }

        // The minimum band is highlighted when a current value exists and drawn in the inactive
        // color otherwise.
        if (this.secondaryValue == null) {
            BigDecimal minScaled = this.minBound.bigDecimalValue().multiply(scale);
            this.drawShadedBar(graphics, originX, minScaled.intValue(), this.currentValue != null ? this.highlightColor : this.inactiveColor, 0.5);
        } else {
            // This branch reads currentValue, so setting a secondary value also requires a current
            // value. The band reaches min + secondary, capped at current: min 100, secondary 300
            // and current 200 give 200.
            BigDecimal minSecondaryScaled = this.minBound.bigDecimalValue().add(this.secondaryValue.bigDecimalValue()).min(this.currentValue.bigDecimalValue()).multiply(scale);
            this.drawShadedBar(graphics, originX, minSecondaryScaled.intValue(), this.currentValue != null ? this.highlightColor : this.inactiveColor, this.currentValue.bigDecimalValue().compareTo(this.secondaryValue.bigDecimalValue()) < 0 ? 0.5 : 0.8);

            BigDecimal secondaryScaled = this.secondaryValue.bigDecimalValue().multiply(scale);
            // While current is below secondary, the secondary bar uses dangerColor and the current
            // bar is redrawn over it in primaryColor.
            this.drawShadedBar(graphics, originX, secondaryScaled.intValue(), this.currentValue.bigDecimalValue().compareTo(this.secondaryValue.bigDecimalValue()) < 0 ? this.dangerColor : this.primaryColor, this.currentValue.bigDecimalValue().compareTo(this.secondaryValue.bigDecimalValue()) < 0 ? 0.5 : 0.8);

            if (this.currentValue.bigDecimalValue().compareTo(this.secondaryValue.bigDecimalValue()) < 0) {
                BigDecimal currentValueScaled = this.currentValue.bigDecimalValue().multiply(scale);
                this.drawBar(graphics, originX, currentValueScaled.intValue(), this.primaryColor);
            }
        }

        if (this.currentValue == null) {
            graphics.setColor(Color.white);
            // The read-only display shows the integer min and max with the unit, centered: min 100
            // and max 1000 give "(100 / 1000 " plus the unit text and ")".
            String propertyRange = new StringBuffer().append("(").append(this.minBound.intValue()).append(" / ").append(this.maxBound.intValue()).append(" ").append(Strings.unitText.format(new String[0])).append(")").toString();
            FontMetrics fontMetrics = this.getFontMetrics(PortalLookAndFeel.getTextFont());
            int boundsWidth = fontMetrics.stringWidth(propertyRange);
            graphics.drawString(propertyRange, size.width / 2 - boundsWidth / 2, size.height / 2 + 5);
        }

        if (this.currentValue != null && this.markerVisible) {
            int markerX = originX + this.currentValue.bigDecimalValue().multiply(scale).intValue();
            // The 6-pixel handle is centered on current without the offset and clamped to at least
            // x 1 and at most width - 7.
            int markerStartX = Math.min(markerX - 3 < 1 ? 1 : markerX - 3, this.getSize().width - 7);
            graphics.setColor(Color.WHITE);
            graphics.fillRoundRect(markerStartX, 3, 6, this.trackHeight - 7, 10, 10);
            markerX = markerStartX + 2;
            // Eight single pixels, in two columns 2 pixels apart and four rows 2 pixels apart,
            // make the grip pattern.
            int markerCenterY = ((this.trackHeight - 7) / 2);
            graphics.setColor(Color.BLACK);
            graphics.drawLine(markerX, markerCenterY, markerX, markerCenterY);
            graphics.drawLine(markerX + 2, markerCenterY, markerX + 2, markerCenterY);
            graphics.drawLine(markerX, markerCenterY + 2, markerX, markerCenterY + 2);
            graphics.drawLine(markerX + 2, markerCenterY + 2, markerX + 2, markerCenterY + 2);
            graphics.drawLine(markerX, markerCenterY + 4, markerX, markerCenterY + 4);
            graphics.drawLine(markerX + 2, markerCenterY + 4, markerX + 2, markerCenterY + 4);
            graphics.drawLine(markerX, markerCenterY + 6, markerX, markerCenterY + 6);
            graphics.drawLine(markerX + 2, markerCenterY + 6, markerX + 2, markerCenterY + 6);
            graphics.setColor(new Color(3552822));
            graphics.drawRoundRect(markerStartX, 3, 6, this.trackHeight - 7, this.cornerRadius, this.cornerRadius);
        }

        // The label needs a current value, so painting ends here when there is none.
        if (this.currentValue == null) {
            graphics.dispose();
            return;
        }

        // Status label next to the current value (or at labelX when set)
        if (this.showLabel) {
            BigDecimal currentProgressScaled = this.currentValue.bigDecimalValue().add(this.baseValue).multiply(scale);
            int textX = (this.labelX < 0 ? currentProgressScaled.intValue() : this.labelX) + 5 + 5;
            Font smallFont = PortalLookAndFeel.getBaseFont().deriveFont(10.0f);
            graphics.setFont(smallFont);
            FontMetrics metrics = this.owner.getFontMetrics(smallFont);

            Image statusImage = null;
            String statusPrefix = "";

            // Checked in order: below secondary is low, above max is high, below max is within,
            // and exactly max gets no icon and no prefix. This reads secondaryValue, so showLabel
            // requires one. With secondary 300 and max 1000: 200 is low, 1200 high, 600 within,
            // 1000 plain.
            if (this.currentValue.bigDecimalValue().compareTo(this.secondaryValue.bigDecimalValue()) < 0) {
                ImageLoader lowIcon = Icons.lowIcon;
                statusImage = lowIcon.loadImage(lowIcon);
                statusPrefix = new StringBuffer().append(Strings.belowText.format(new String[0])).append(" - ").toString();
            } else if (this.currentValue.bigDecimalValue().compareTo(this.maxBound.bigDecimalValue()) > 0) {
                ImageLoader highIcon = Icons.highIcon;
                statusImage = new ImageIcon(highIcon.loadImage(highIcon).getScaledInstance(15, 15, 4)).getImage();
                statusPrefix = new StringBuffer().append(Strings.aboveText.format(new String[0])).append(" - ").toString();
            } else if (this.currentValue.bigDecimalValue().compareTo(this.maxBound.bigDecimalValue()) < 0) {
                ImageLoader normalIcon = Icons.normalIcon;
                statusImage = normalIcon.loadImage(normalIcon);
                statusPrefix = new StringBuffer().append(Strings.withinText.format(new String[0])).append(" - ").toString();
            }

            String labelText = new StringBuffer().append(statusPrefix).append(Strings.valueText.format(new String[0])).append(" ").append(Math.round(this.currentValue.doubleValue())).append(" ").append(Strings.unitText.format(new String[0])).append("").toString();

            // The padding is the box width plus 10; if the label would pass the right edge it
            // moves left of its anchor. Width 400, textX 350, labelWidth 80 and no icon give 440 >
            // 400, so textX becomes 260.
            int labelWidth = metrics.stringWidth(labelText) + 5;
            int labelPadding = labelWidth + 5 + 5;

            if (statusImage != null) {
                int imageHeight = statusImage.getHeight(null);
                int imageWidth = statusImage.getWidth(null);
                labelPadding += imageWidth + 5;

                if (textX + labelPadding > size.getWidth()) {
                    // With an icon, the shift also covers the icon and two 5-pixel gaps, and the
                    // text then starts after the icon.
                    textX -= 5 + labelPadding + 5;
                }

                graphics.drawImage(statusImage, textX, this.trackHeight / 2 - imageHeight / 2, textX + imageWidth, this.trackHeight / 2 - imageHeight / 2 + imageHeight, 0, 0, imageWidth, imageHeight, null);
                textX += imageWidth + 5;
            } else if (textX + labelPadding > size.getWidth()) {
                textX -= labelPadding;
            }

            graphics.setColor(Color.LIGHT_GRAY);
            graphics.fillRect(textX, 5, labelWidth, 12);
            graphics.setColor(Color.DARK_GRAY);
            graphics.drawRect(textX, 5, labelWidth, 12);
            graphics.drawString(labelText, textX + 5, 15);
        }

        graphics.dispose();
    }

    /**
     * Pixels per value unit: the width divided by scaleValue, called with the arguments 2 and
     * HALF_DOWN, so 400 pixels over 1000 gives 0.40. All paint and drag mapping uses this value,
     * which changes when the panel is resized.
     */
    final BigDecimal getScale() {
        return BigDecimalMath.divide(BigDecimalMath.fromInt(this.getSize().width), this.scaleValue.bigDecimalValue(), 2, RoundingStrategy.HALF_DOWN);
    }

    // Shows a resize cursor while hovering the draggable edge
    static void updateDragCursor(ValueBarPanel panel, MouseEvent event) {
        // The cursor is set on owner, so owner must be non-null, and the second constructor leaves
        // it null; with the marker hidden, the default cursor is always restored.
        if (panel.markerVisible && panel.isNearBar(event)) {
            panel.owner.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
            return;
        }
        panel.owner.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    // Converts the mouse position to a value, snapping to nearby bounds, and stores it in the table
    static void storeDraggedValue(ValueBarPanel panel, MouseEvent event, MutableTable table) {
        BigDecimal scale = panel.getScale();
        int x;
        // A negative x from dragging past the left edge counts as 0 for positionValue only; the
        // snap tests below use the raw event x.
        if ((x = event.getX()) < 0) {
            x = 0;
        }
        // Converts pixels back to value units: x 200 at scale 0.4 gives 500.
        BigDecimal positionValue = BigDecimalMath.divide(BigDecimalMath.fromInt(x), scale, 2, RoundingStrategy.HALF_DOWN);
        int maxBoundX = panel.baseValue.add(panel.maxBound.bigDecimalValue()).multiply(scale).intValue();
        int secondaryX = panel.baseValue.add(panel.secondaryValue.bigDecimalValue()).multiply(scale).intValue();
        // The band starts rowIndex rows of track plus gap above this panel: rowIndex 2, track 20,
        // gap 5 and owner height 100 accept y from -50 to 50.
        int top = -(panel.rowIndex * (panel.trackHeight + panel.gapHeight));
        int bottom = (int) Math.floor(panel.owner.getSize().getHeight() + top);
        if (event.getY() <= bottom && event.getY() >= top) {
            Decimal value;
            // Snap targets are tried in order, each only when nonzero and closer than tolerance:
            // max, secondary (which must be set), then the cursor. Scale 0.4, base 0 and max 1000
            // put maxBoundX at 400, so x 397 stores max.
            if (panel.maxBound.intValue() != 0 && Math.abs(event.getX() - maxBoundX) < panel.tolerance) {
                value = panel.maxBound;
            } else if (panel.secondaryValue.intValue() != 0 && Math.abs(event.getX() - secondaryX) < panel.tolerance) {
                value = panel.secondaryValue;
            } else if (panel.cursorX != 0 && Math.abs(event.getX() - panel.cursorX) < panel.tolerance) {
                value = new Decimal(panel.currentValue.bigDecimalValue().add(panel.offsetValue.bigDecimalValue()));
            } else if (positionValue.compareTo(panel.baseValue) <= 0) {
                value = new Decimal(0.0);
            } else if (x >= panel.cursorX) {
                value = new Decimal(panel.currentValue.bigDecimalValue().add(panel.offsetValue.bigDecimalValue()));
            } else {
                value = new Decimal(positionValue.subtract(panel.baseValue));
            }
            // Results below 1, fractions such as 0.5 included, are stored as 0.
            if (value.doubleValue() < 1.0) {
                value = new Decimal(0.0);
            }
            table.set(unnamed.PortPricing.valueColumn, value);
            return;
        }
        // A pointer outside the band stores fallbackValue instead.
        table.set(unnamed.PortPricing.valueColumn, panel.fallbackValue);
    }

    /**
     * Interactive gauge: owner provides the cursor, the font metrics for the label and the height
     * of the drag band, and the table receives dragged values; the defaults set first are
     * overwritten by the offsetValue and baseValue arguments.
     */
    public ValueBarPanel(Decimal maxBound, Decimal offsetValue, Decimal scaleValue, Decimal secondaryValue, Decimal minBound, Decimal currentValue, BigDecimal baseValue, MutableTable tableData, JPanel layoutContainer, int rowIndex, boolean markerVisible, int trackH, int gapH, int radius, Color primaryColor, Color highlightColor, Color secondaryColor, Color dangerColor, Color lineColor, Color backgroundColor, Color inactiveColor) {
        this.offsetValue = new Decimal(0.0);
        this.baseValue = BigDecimalMath.fromInt(0);
        this.showLabel = false;
        this.labelX = -1;
        this.enabled = false;
        this.tolerance = 5.0;
        this.trackHeight = trackH;
        this.gapHeight = gapH;
        this.cornerRadius = radius;
        this.primaryColor = primaryColor;
        this.highlightColor = highlightColor;
        this.secondaryColor = secondaryColor;
        this.dangerColor = dangerColor;
        this.lineColor = lineColor;
        this.backgroundColor = backgroundColor;
        this.inactiveColor = inactiveColor;
        this.maxBound = maxBound;
        this.secondaryValue = secondaryValue;
        this.minBound = minBound;
        this.scaleValue = scaleValue;
        this.baseValue = baseValue;
        this.currentValue = currentValue;
        this.offsetValue = offsetValue;
        this.owner = layoutContainer;
        this.rowIndex = rowIndex;
        this.markerVisible = markerVisible;
        this.addMouseMotionListener(new DragMotionListener(this, tableData));
        this.addMouseListener(new DragMouseListener(this, tableData));
    }

    /**
     * Read-only range display: secondaryValue, currentValue and owner stay null, scaleValue is
     * max, and no mouse listeners are added, so paint shows the range text without a marker or
     * label.
     */
    public ValueBarPanel(Decimal minBound, Decimal maxBound, int trackH, int gapH, int radius, Color primaryColor, Color highlightColor, Color secondaryColor, Color dangerColor, Color lineColor, Color backgroundColor, Color inactiveColor) {
        this.offsetValue = new Decimal(0.0);
        this.baseValue = BigDecimalMath.fromInt(0);
        this.showLabel = false;
        this.labelX = -1;
        this.enabled = false;
        this.tolerance = 5.0;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.secondaryValue = null;
        this.scaleValue = this.maxBound;
        this.owner = null;
        this.trackHeight = trackH;
        this.gapHeight = gapH;
        this.cornerRadius = radius;
        this.primaryColor = primaryColor;
        this.highlightColor = highlightColor;
        this.secondaryColor = secondaryColor;
        this.dangerColor = dangerColor;
        this.lineColor = lineColor;
        this.backgroundColor = backgroundColor;
        this.inactiveColor = inactiveColor;
    }
}
