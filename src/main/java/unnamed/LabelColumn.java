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

  /**
   * Keeps drawing order consistent: when alignment and reversal differ, new slices go to the
   * front.
   */
  public final void add(PieSlice paramPieSlice)
  {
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
  static void drawLabels(LabelColumn paramLabelColumn, Graphics2D paramGraphics2D)
  {
    FontMetrics localFontMetrics = paramGraphics2D.getFontMetrics();
    int i = localFontMetrics.getAscent();
    int j = (int)paramLabelColumn.owner.center.getY();
    for (int k = 0; k < paramLabelColumn.items.size(); k++)
    {
      PieSlice localPieSlice = (PieSlice)paramLabelColumn.items.get(k);
      String str = localPieSlice.getLabelText();
      int m = localFontMetrics.stringWidth(str);
      int n = paramLabelColumn.leftAligned ? paramLabelColumn.owner.panel.getInsets().left : paramLabelColumn.owner.panel.getWidth() - m - paramLabelColumn.owner.panel.getInsets().left;
      // The leader line attaches at the label's edge nearer the chart.
      int i1 = paramLabelColumn.leftAligned ? n + m : n;
      int i2 = j + i * (paramLabelColumn.reversed ? -k : k + 1);
      Point2D.Double localDouble = new Point2D.Double(i1, i2 - i / 2.0D + 1.0D);
      double d1 = paramLabelColumn.owner.radius / 2.0D * 0.8D;
      Math.min(localPieSlice.getSweepAngle() / 2.0D, 5.0D);
      double d2 = localPieSlice.getAngle() + localPieSlice.getSweepAngle() / 2.0D;
      // A full-circle slice has no meaningful mid-angle, so its line points at angle 0.
      if (localPieSlice.getSweepAngle() == 360.0D)
        d2 = 0.0D;
      paramGraphics2D.draw(new Line2D.Double(new Point2D.Double(paramLabelColumn.owner.center.getX() + d1 * Math.cos(Math.toRadians(d2)), paramLabelColumn.owner.center.getY() - d1 * Math.sin(Math.toRadians(d2))), localDouble));
      paramGraphics2D.drawString(str, n, i2);
    }
  }
}
