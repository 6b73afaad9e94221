package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;

import wmt.common.components.PlotRenderer;
import wmt.common.gui.utilities.ScaleModel;
import wmt.common.gui.views.CallOut;

/**
 * Plot renderer with no series: it draws nothing, takes no space and has no call-out. It closes a
 * chart row that holds only renderers added for their layout.
 */
public final class EmptyViewBundle implements PlotRenderer
{
    public EmptyViewBundle()
    {
    }

    public final void drawBackground(Graphics2D graphics, Dimension space) {}
    public final void drawForeground(Graphics2D graphics, Dimension space) {}
    public final void drawOverlay(Graphics2D graphics, Dimension space) {}
    public final void setScaleModel(ScaleModel scales) {}
    public final void setMinimum(double minimum) {}
    public final void setMaximum(double maximum) {}

    /**
     * NaN, as for a series with no values, so the row's range is left to the other renderers.
     */
    public final double getMinimum() { return Double.NaN; }
    public final double getMaximum() { return Double.NaN; }
    public final void setData(DataSeries data) {}
    public final CallOut layoutCallOut(Dimension space) { return null; }
    public final void setPadding(int padding) {}

    public final Dimension getPreferredSize() { return new Dimension(0, 0); }
    public final Dimension getMinimumSize() { return getPreferredSize(); }
}
