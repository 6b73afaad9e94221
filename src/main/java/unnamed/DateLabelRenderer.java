package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.text.DateFormat;

import wmt.common.components.ChartStyle;
import wmt.common.components.PlotRenderer;
import wmt.common.components.TimelinePeriod;
import wmt.common.gui.utilities.ScaleModel;
import wmt.common.gui.views.CallOut;

/**
 * Renders one call-out with the start date and time of the timeline period at a selected row,
 * placed at the pixel the scale model gives for that row's centre. The row arrives through
 * setPadding, the scale through setScaleModel and the data through setData, and layoutCallOut
 * needs the scale and data set first. The min/max setters do nothing, the getters and sizes return
 * zero, and the draw methods are empty, so the call-out is the only output.
 */
public final class DateLabelRenderer implements PlotRenderer {
  public final void setScaleModel(ScaleModel habitatMap) {
    this.view = habitatMap;
  }
  public final void setMinimum(double n) {}
  public final void setMaximum(double n) {}
  public final double getMinimum() {
    return 0.0;
  }
  public final double getMaximum() {
    return 0.0;
  }
  public final void setData(DataSeries timeline) {
    this.timeline = timeline;
  }
  public final CallOut layoutCallOut(Dimension size) {
    // n is start minus end; equal ends yield an empty label, and so does having no selected row.
    int n = this.timeline.getStart() - this.timeline.getEnd();
    if (this.rowIndex != SelectionPanel3.noSelection && n != 0) {
      // DateFormat style 0 is FULL for the date and 2 is MEDIUM for the time; the row's value must
      // be a TimelinePeriod.
      String s = DateFormatter2.formatWith(DateFormat.getDateTimeInstance(0, 2), ((TimelinePeriod) this.timeline.getValue(this.rowIndex)).getStartDateTime().toCalendar());
      return new CallOut(this.rowToPixel(), size.height, new ChartStyle(""), s, false);
    }
    return new CallOut(this.rowToPixel(), size.height, new ChartStyle(""), "", false);
  }
  private int rowToPixel() {
    // Adding 0.5 centres the call-out within the row; for example, row 3 maps to scale value 3.5.
    return this.view.valueToPixel(this.rowIndex + 0.5f);
  }
  public final void setPadding(int rowIndex) {
    this.rowIndex = rowIndex;
  }
  public final Dimension getMinimumSize() {
    return new Dimension(0, 0);
  }
  public final Dimension getPreferredSize() {
    return new Dimension(0, 0);
  }
  public final void drawBackground(Graphics2D graphics2D, Dimension dimension) {}
  public final void drawForeground(Graphics2D graphics2D, Dimension dimension) {}
  public final void drawOverlay(Graphics2D graphics2D, Dimension dimension) {}
  private ScaleModel view;
  private DataSeries timeline;
  private int rowIndex;
}
