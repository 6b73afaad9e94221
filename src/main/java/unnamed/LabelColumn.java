/*
 * Holds one side's list of pie slices and draws their labels down the left or right edge of the
 * chart panel, joining each label to the middle of its slice with a line. The alignment and
 * reversal flags decide whether slices are appended or prepended. drawLabels then lays them out as
 * text rows starting at the chart's vertical center, going down normally or up when reversed.
 */
package unnamed;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public final class LabelColumn
{
  final boolean leftAligned;
  final List items;
  final boolean reversed;

  public LabelColumn(PieChart paramPieChart, boolean paramBoolean1, boolean paramBoolean2)
  {
    this.owner = paramPieChart;
    this.items = new ArrayList();
    this.leftAligned = paramBoolean1;
    this.reversed = paramBoolean2;
  }

  public final void clear() {
    this.items.clear();
  }

  public final void add(PieSlice paramPieSlice)
  {
    // When alignment equals reversal, slices are appended in order; otherwise each is put first,
    // so the list runs opposite to the order of addition.
    if (this.leftAligned == this.reversed)
      this.items.add(paramPieSlice);
    else
      this.items.add(0, paramPieSlice);
  }

  public final int size() {
    return this.items.size(); } 
  PieChart owner;

  /**
   * The number of labels, one per slice.
   */
  public final int getLabelCount() {
    return size();
  }

  /**
   * Draws the labels and their leader lines.
   */
  final void drawMarkers(Graphics2D graphics2D) {
    drawLabels(this, graphics2D);
  }

  // Draws each slice label and a leader line from the label to the middle of its slice.
  static void drawLabels(LabelColumn column, Graphics2D graphics2D)
  {
    FontMetrics metrics = graphics2D.getFontMetrics();
    int ascent = metrics.getAscent();
    int centerY = (int)column.owner.center.getY();
    for (int k = 0; k < column.items.size(); k++)
    {
      PieSlice slice = (PieSlice)column.items.get(k);
      String str = slice.getLabelText();
      int labelWidth = metrics.stringWidth(str);
      // Left labels start at the left inset; right labels end that same inset's distance from the
      // panel's right edge.
      int labelX = column.leftAligned ? column.owner.panel.getInsets().left : column.owner.panel.getWidth() - labelWidth - column.owner.panel.getInsets().left;
      // The leader line meets the label at its edge nearest the chart: the right end of a left
      // label and the left end of a right label.
      int lineX = column.leftAligned ? labelX + labelWidth : labelX;
      // Row k sits k+1 ascents below the center, or k ascents above it when reversed; with ascent
      // 12 and center 100, row 0 is at 112, or at 100 when reversed.
      int labelY = centerY + ascent * (column.reversed ? -k : k + 1);
      // The line ends about half an ascent above the baseline, near the middle of the text.
      Point2D.Double lineEnd = new Point2D.Double(lineX, labelY - ascent / 2.0D + 1.0D);
      // Lines start at 0.4 of the radius from the center, half the radius times 0.8.
      double lineRadius = column.owner.radius / 2.0D * 0.8D;
      Math.min(slice.getSweepAngle() / 2.0D, 5.0D);
      // The middle of the slice in degrees; below, the y offset is subtracted because screen y
      // grows downward.
      double midAngle = slice.getAngle() + slice.getSweepAngle() / 2.0D;
      // A full-circle slice uses angle 0, so its line starts to the right of the center.
      if (slice.getSweepAngle() == 360.0D)
        midAngle = 0.0D;
      graphics2D.draw(new Line2D.Double(new Point2D.Double(column.owner.center.getX() + lineRadius * Math.cos(Math.toRadians(midAngle)), column.owner.center.getY() - lineRadius * Math.sin(Math.toRadians(midAngle))), lineEnd));
      graphics2D.drawString(str, labelX, labelY);
    }
  }
}
