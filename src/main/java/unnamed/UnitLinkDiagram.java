/*
 * A fixed-size Swing label that paints a two-unit link diagram: a top and a bottom unit block,
 * each with an ODU box, an IDU box, Tx/Rx captions and icons, overlaid with path shapes.
 * paintComponent draws the grey background and captions, calls drawUnitBlock once per unit, then
 * hands four fixed Y positions to the drawRegion method of each of the four BorderMode fields. The
 * static helpers build 4-pixel-high polygon bands with arrowheads that fill white or black and
 * always get a black outline. setModes swaps all four modes and repaints, and the ValueQuad
 * presets bundle ready-made four-mode combinations.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class UnitLinkDiagram extends JLabel {

    /**
     * The four path modes read on every paint; each starts as none, and setModes replaces them
     * together. A null here makes the next paint throw, because each one has drawRegion called on
     * it.
     */
    BorderMode upperForward, upperReverse, lowerForward, lowerReverse;
    /**
     * presetEmpty and presetBlank hold the same four none values, but only presetBlank is final;
     * the other presets can be reassigned.
     */
    public static ValueQuad presetEmpty;
    public static final ValueQuad presetBlank;
    public static ValueQuad presetUpperBoth;
    public static ValueQuad presetUpperBothSelf;
    public static ValueQuad presetOuterBoth;
    public static ValueQuad presetUpperBothOther;
    public static ValueQuad presetLowerBoth;
    public static ValueQuad presetLowerBothSelf;
    public static ValueQuad presetInnerBoth;
    public static ValueQuad presetLowerBothOther;
    public static ValueQuad presetUpperSelf;
    public static ValueQuad presetOuterSelf;
    public static ValueQuad presetLowerSelf;
    public static ValueQuad presetInnerSelf;

    static {
        // Built once when the class loads; every argument is one of none, both, self or other.
        presetEmpty = new ValueQuad(BorderMode.none, BorderMode.none, BorderMode.none, BorderMode.none);
        presetBlank = new ValueQuad(BorderMode.none, BorderMode.none, BorderMode.none, BorderMode.none);
        presetUpperBoth = new ValueQuad(BorderMode.both, BorderMode.both, BorderMode.none, BorderMode.none);
        presetUpperBothSelf = new ValueQuad(BorderMode.both, BorderMode.self, BorderMode.none, BorderMode.self);
        presetOuterBoth = new ValueQuad(BorderMode.both, BorderMode.none, BorderMode.none, BorderMode.both);
        presetUpperBothOther = new ValueQuad(BorderMode.both, BorderMode.other, BorderMode.none, BorderMode.other);
        presetLowerBoth = new ValueQuad(BorderMode.none, BorderMode.both, BorderMode.both, BorderMode.none);
        presetLowerBothSelf = new ValueQuad(BorderMode.none, BorderMode.self, BorderMode.both, BorderMode.self);
        presetInnerBoth = new ValueQuad(BorderMode.none, BorderMode.none, BorderMode.both, BorderMode.both);
        presetLowerBothOther = new ValueQuad(BorderMode.none, BorderMode.other, BorderMode.both, BorderMode.other);
        presetUpperSelf = new ValueQuad(BorderMode.self, BorderMode.self, BorderMode.none, BorderMode.none);
        presetOuterSelf = new ValueQuad(BorderMode.self, BorderMode.none, BorderMode.none, BorderMode.self);
        presetLowerSelf = new ValueQuad(BorderMode.none, BorderMode.self, BorderMode.self, BorderMode.none);
        presetInnerSelf = new ValueQuad(BorderMode.none, BorderMode.none, BorderMode.self, BorderMode.self);
    }

    public UnitLinkDiagram() {
        super();
        upperForward = BorderMode.none;
        upperReverse = BorderMode.none;
        lowerForward = BorderMode.none;
        lowerReverse = BorderMode.none;
        // Preferred and maximum size are both 190x120, and the painting uses fixed pixel offsets
        // that assume roughly this size; no minimum size is set here.
        final Dimension fixed = new Dimension(190, 120);
        setPreferredSize(fixed);
        setMaximumSize(fixed);
    }

    protected final void paintComponent(Graphics g) {
        super.paintComponent(g);
        final Rectangle bounds = getBounds();
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        int marginTop = 0, marginBottom = 0, marginLeft, marginRight;
        int hlTextY, flTextY;
        int topY, bottomY, unitH;
        Color c;
        final Insets currentMargin = getInsets();
        marginLeft = currentMargin.left;
        marginRight = currentMargin.right;
        // Adding to zero gives the same result as assigning the top and bottom insets directly.
        marginTop += currentMargin.top;
        marginBottom += currentMargin.bottom;
        // Both x and y start from the insets alone, so the drawing area ignores the component's
        // position in its parent.
        final Rectangle labelBounds = new Rectangle(marginLeft, marginTop, bounds.width - marginLeft - marginRight, bounds.height - marginTop - marginBottom);
        c = new Color(177, 177, 177);
        g.setColor(c);
        // Filling with width-1 and height-1 makes the fill match the drawRect outline below, which
        // covers one pixel more than its width and height.
        g.fillRect(labelBounds.x, labelBounds.y, labelBounds.width - 1, labelBounds.height - 1);
        c = new Color(102, 102, 102);
        g.setColor(c);
        g.drawRect(labelBounds.x, labelBounds.y, labelBounds.width - 1, labelBounds.height - 1);
        g.setColor(Color.black);
        g.setFont(PortalLookAndFeel.getPlainFont());
        g.drawString("ODU", labelBounds.x + 64, labelBounds.y + 17);
        g.drawString("ODU", labelBounds.x + 64, labelBounds.y + labelBounds.height - 10);
        g.drawString((((Strings.topUnitName.text(new String[0])) + " IDU")), labelBounds.x + 107, labelBounds.y + 17);
        g.drawString((Strings.bottomUnitName.text(new String[0]) + " IDU"), labelBounds.x + 107, labelBounds.y + labelBounds.height - 10);
        // With a 120-pixel height and no insets, topY = 21 and bottomY = 120 - 21 - 36 = 63, so
        // the 35-pixel-high blocks span 21 to 56 and 63 to 98.
        unitH = 36;
        topY = labelBounds.y + 21;
        bottomY = labelBounds.y + labelBounds.height - 21 - unitH;
        drawUnitBlock(g, labelBounds, topY, unitH);
        drawUnitBlock(g, labelBounds, bottomY, unitH);
        // Uses the same formula as the upper Tx/Rx captions in drawUnitBlock, so upper paths run
        // along the top caption row of each unit; getTextHeight depends on the font set above.
        hlTextY = topY + getTextHeight(g) / 2 + 5;
        flTextY = bottomY + getTextHeight(g) / 2 + 5;
        final int lLeft, hLeft;
        // Sits two pixels above the lower caption baseline (upperY + unitH - 5): 21 + 36 - 7 = 50
        // for the top unit and 63 + 29 = 92 for the bottom one.
        lLeft = topY + unitH - 5 - 2;
        hLeft = bottomY + unitH - 5 - 2;
        // Lower modes are drawn first with false and upper modes second with true, so upper shapes
        // paint over lower ones; each reverse call swaps the start and end Y of its forward call.
        lowerForward.drawRegion(g, labelBounds, false, lLeft, hLeft);
        lowerReverse.drawRegion(g, labelBounds, false, hLeft, lLeft);
        upperForward.drawRegion(g, labelBounds, true, hlTextY, flTextY);
        upperReverse.drawRegion(g, labelBounds, true, flTextY, hlTextY);
    }

    /**
     * Appends five points forming a left-pointing head with its tip at arrowTipX and its base 5
     * pixels to the right. For lineY 50 and tip 61 the points are (66,50), (66,53), (61,48),
     * (66,43), (66,46), so the head is 10 pixels tall around a band running from y 46 to 50.
     */
    static void addLeftArrow(final int lineY, final int arrowTipX, final Polygon toAddTo) {
        int arrowMidY = lineY - 2;
        toAddTo.addPoint(arrowTipX + 5, lineY);
        toAddTo.addPoint(arrowTipX + 5, arrowMidY + 5);
        toAddTo.addPoint(arrowTipX, arrowMidY);
        toAddTo.addPoint(arrowTipX + 5, arrowMidY - 5);
        toAddTo.addPoint(arrowTipX + 5, lineY - 4);
    }

    /**
     * Appends a right-pointing head with its tip at arrowTipX and its base 5 pixels left. When the
     * flag is true the points run from the bottom band edge (lineY) to the top edge (lineY-4);
     * when it is false they run the other way. The caller must pick the order that continues the
     * outline from the edge it arrived on.
     */
    static private void addDirectionalArrow(final int arrowTipX, final int lineY, final Polygon toAddTo, final boolean leftIsForward) {
        int arrowMidY = lineY - 2;
        if (leftIsForward) {
            toAddTo.addPoint(arrowTipX - 5, lineY);
            toAddTo.addPoint(arrowTipX - 5, arrowMidY + 5);
            toAddTo.addPoint(arrowTipX, arrowMidY);
            toAddTo.addPoint(arrowTipX - 5, arrowMidY - 5);
            toAddTo.addPoint(arrowTipX - 5, lineY - 4);
        } else {
            toAddTo.addPoint(arrowTipX - 5, lineY - 4);
            toAddTo.addPoint(arrowTipX - 5, arrowMidY - 5);
            toAddTo.addPoint(arrowTipX, arrowMidY);
            toAddTo.addPoint(arrowTipX - 5, arrowMidY + 5);
            toAddTo.addPoint(arrowTipX - 5, lineY);
        }
    }

    private void drawUnitBlock(Graphics g,
            Rectangle boundaries,
            int upperY,
            int unitH) {
        Color c;
        ImageIcon odu, idu;
        // With x = 0 and width 190, the captions sit at x 44 on the left and x 170 on the right.
        final int iduLeftX = boundaries.x + 44;
        final int iduRightX = boundaries.width + boundaries.x - 20;
        c = new Color(225, 225, 225);
        g.setColor(c);

        // The ODU box spans x+59 to x+90, a line at mid-height (y+18) joins it to the IDU box at
        // x+106 to x+162, and a small grey bar at x+160 overlaps the IDU's right edge.
        g.fillRoundRect(boundaries.x + 59, upperY, 31, 35, 5, 5);
        g.setColor(Color.black);
        g.drawRoundRect(boundaries.x + 59, upperY, 31, 35, 5, 5);

        c = new Color(225, 225, 225);
        g.setColor(c);
        g.fillRect((boundaries.x + 59 + 15 + 32), upperY, 56, 35);
        g.setColor(Color.black);
        g.drawRect((boundaries.x + 59 + 15 + 32), upperY, 56, 35);
        g.drawLine(boundaries.x + 59 + 32, upperY + 18, boundaries.x + 59 + 15 + 32, upperY + 18);

        c = new Color(153, 153, 153);
        g.setColor(c);
        g.fillRect((boundaries.x + 59 + 15 + 32 + 57 - 2 - 1), upperY + 5, 4, 26);
        g.setColor(Color.black);

        g.drawRect((boundaries.x + 59 + 15 + 32 + 57 - 2 - 1), upperY + 5, 4, 26);

        g.drawString("Tx", iduLeftX, upperY + getTextHeight(g) / 2 + 5);
        g.drawString("Rx", iduLeftX, upperY + unitH - 5);
        g.drawString("Rx", iduRightX, upperY + getTextHeight(g) / 2 + 5);
        g.drawString("Tx", iduRightX, upperY + unitH - 5);

        // The icons are fetched again on every paint rather than being stored in fields.
        odu = Icons.odu.getIcon();

        idu = Icons.idu.getIcon();

        // Centres the ODU icon on (x+75, y+18) and right-aligns the IDU icon to x+44, where the
        // left captions start.
        g.drawImage(odu.getImage(), boundaries.x + 59 + 16 - odu.getIconWidth() / 2, upperY + 18 - odu.getIconHeight() / 2, this);
        g.drawImage(idu.getImage(), boundaries.x + 44 - idu.getIconWidth(), upperY + 18 - idu.getIconHeight() / 2, this);
    }

    private static int getTextHeight(Graphics g) {
        // This is the bounding height of "Tx" in the current font, so it changes with the font set
        // on g before the call.
        int height = g.getFontMetrics().getStringBounds("Tx", g).getBounds().height;
        return height;
    }

    // Draws two paths between startY and endY that cross over inside the unit block.
    static void drawCrossedPaths(Graphics g, Rectangle boundaries, boolean leftward, int startY, int endY) {
        final Graphics2D g2 = (Graphics2D) g;
        // With x = 0, paths run from leftX = 61 to rightX = 158; the diagonal jog sits 17 to 27
        // pixels left of rightX for leftward paths and 43 to 53 pixels left of it for rightward
        // ones.
        final int blockX = boundaries.x + 59 + 15 + 32;
        g2.setColor(Color.white);
        // True when the start line lies lower on screen; this picks whether the outline goes first
        // along the top or the bottom edge of the bands so the vertex order stays continuous.
        final boolean startBelow = startY > endY;
        final int leftX = boundaries.x + 59 + 2;
        final int rightX = blockX + 57 - 5;
        Polygon polygon = new Polygon();
        if (leftward) {
            addLeftArrow(startY, leftX, polygon);
            if (startBelow) {
                polygon.addPoint(rightX - 17 - 3 - 6 - 1, startY - 4);
                polygon.addPoint(rightX - 17 - 3, endY - 4);
                polygon.addPoint(rightX, endY - 4);
                polygon.addPoint(rightX, endY);
                polygon.addPoint(rightX - 17, endY);
                polygon.addPoint(rightX - 17 - 6, startY - 4);
                polygon.addPoint(rightX, startY - 4);
                polygon.addPoint(rightX, startY);
            } else {
                polygon.addPoint(rightX, startY - 4);
                polygon.addPoint(rightX, startY);
                polygon.addPoint(rightX - 17 - 6, startY);
                polygon.addPoint(rightX - 17, endY - 4);
                polygon.addPoint(rightX, endY - 4);
                polygon.addPoint(rightX, endY);
                polygon.addPoint(rightX - 17 - 3, endY);
                polygon.addPoint(rightX - 17 - 3 - 6 - 1, startY);
            }
            g2.setColor(Color.white);
        } else {
            polygon.addPoint(leftX, startY - 4);
            if (startBelow) {
                polygon.addPoint(rightX - 43 - 6 - 3 - 1, startY - 4);
                polygon.addPoint(rightX - 43 - 3, endY - 4);
                addDirectionalArrow(rightX, endY, polygon, false);
                polygon.addPoint(rightX - 43, endY);
                polygon.addPoint(rightX - 43 - 6, startY - 4);
                addDirectionalArrow(rightX, startY, polygon, false);
                polygon.addPoint(leftX, startY);
            } else {
                polygon.addPoint(rightX - 5, startY - 4);
                addDirectionalArrow(rightX, startY, polygon, false);
                polygon.addPoint(rightX - 5, startY);
                polygon.addPoint(rightX - 5, startY);
                polygon.addPoint(rightX - 43 - 6, startY);
                polygon.addPoint(rightX - 43, endY - 4);
                addDirectionalArrow(rightX, endY, polygon, false);
                polygon.addPoint(rightX - 43 - 3, endY);
                polygon.addPoint(rightX - 43 - 3 - 6 - 1, startY);
                polygon.addPoint(leftX, startY);
            }
            g2.setColor(Color.black);
        }
        g2.fillPolygon(polygon);
        g2.setColor(Color.black);
        g2.drawPolygon(polygon);
    }

    // Draws a single straight path across the unit block at lineY.
    static void drawStraightPath(Graphics g, Rectangle boundaries, boolean leftward, int lineY) {
        final Graphics2D g2 = (Graphics2D) g;
        final int blockX = boundaries.x + 59 + 15 + 32;
        // The band covers lineY-4 to lineY between leftX and rightX.
        g2.setColor(Color.white);
        final int leftX = boundaries.x + 59 + 2;
        final int rightX = blockX + 57 - 5;
        Polygon polygon = new Polygon();
        if (leftward) {
            addLeftArrow(lineY, leftX, polygon);
            polygon.addPoint(rightX, lineY - 4);
            polygon.addPoint(rightX, lineY);
            g2.setColor(Color.white);
        } else {
            polygon.addPoint(leftX, lineY - 4);
            addDirectionalArrow(rightX, lineY, polygon, false);
            polygon.addPoint(leftX, lineY);
            g2.setColor(Color.black);
        }
        g2.fillPolygon(polygon);
        g2.setColor(Color.black);
        g2.drawPolygon(polygon);
    }

    // Draws one path that runs from startY over to endY; only the rightward direction is supported.
    static void drawCrossingPath(Graphics g, Rectangle boundaries, boolean leftward, int startY, int endY) {
        final Graphics2D g2 = (Graphics2D) g;
        final int blockX = boundaries.x + 59 + 15 + 32;
        g2.setColor(Color.white);
        final int leftX = boundaries.x + 59 + 2;
        final int rightX = blockX + 57 - 5;
        // The assertion only runs when assertions are enabled; otherwise a leftward call leaves
        // the polygon empty and nothing is drawn.
        assert !leftward;
        final boolean startBelow = startY > endY;
        Polygon polygon = new Polygon();
        if (!leftward) {
            // With startY 92 and endY 50, the outline runs along y 92, climbs to 50, adds the
            // arrow from 50 to 46 (startBelow is true), and returns along 46 and then 88.
            final int firstEdge = startBelow ? 0 : 4;
            final int secondEdge = startBelow ? 4 : 0;
            polygon.addPoint(leftX, startY - firstEdge);
            polygon.addPoint(rightX - 33 - 6 - 3, startY - firstEdge);
            polygon.addPoint(rightX - 33, endY - firstEdge);
            addDirectionalArrow(rightX, endY, polygon, startBelow);
            polygon.addPoint(rightX - 33 - 3, endY - secondEdge);
            polygon.addPoint(rightX - 33 - 6 - 3 - 3, startY - secondEdge);
            polygon.addPoint(leftX, startY - secondEdge);
            g2.setColor(Color.black);
        }
        g2.fillPolygon(polygon);
        g2.setColor(Color.black);
        g2.drawPolygon(polygon);
    }

    static void setModes(UnitLinkDiagram diagram, BorderMode upperForward, BorderMode lowerForward,
            BorderMode upperReverse, BorderMode lowerReverse) {
        // The parameter order (upper forward, lower forward, upper reverse, lower reverse) differs
        // from the field declaration order, so callers must match it. repaint schedules a paint
        // that reads the new values.
        diagram.upperForward = upperForward;
        diagram.lowerForward = lowerForward;
        diagram.upperReverse = upperReverse;
        diagram.lowerReverse = lowerReverse;
        diagram.invalidate();
        diagram.repaint();
    }
}
