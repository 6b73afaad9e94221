/*
 * A contract for a chart renderer: three drawing passes over a given space, a value range with a
 * scale model, a data series, call-out layout, padding and size hints.
 */
package wmt.common.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

import unnamed.DataSeries;

import wmt.common.gui.utilities.ScaleModel;
import wmt.common.gui.views.CallOut;

public interface PlotRenderer
{
   void drawBackground(Graphics2D graphics, Dimension space);
   void drawForeground(Graphics2D graphics, Dimension space);
   void drawOverlay(Graphics2D graphics, Dimension space);

   void setScaleModel(ScaleModel scales);
   void setMinimum(double minimum);
   void setMaximum(double maximum);
   double getMinimum();
   double getMaximum();
   
   void setData(DataSeries data);

   CallOut layoutCallOut(Dimension space);
   
   void setPadding(int padding);

   Dimension getPreferredSize();
   Dimension getMinimumSize();
}
