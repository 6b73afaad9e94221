/*
 * Plot renderer whose data, scale, range, padding and drawing methods do nothing; its only effect
 * is its size, zero wide and as tall as the constructor's height, used for both the preferred and
 * the minimum size.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;

/* plot renderer that draws nothing and only reserves a fixed height */

final class FixedHeightComponent implements wmt.common.components.PlotRenderer
{

    private final int height;
    
    public FixedHeightComponent(int height) {
        super();
        this.height = height;
    }

    public final void setData(DataSeries dseries) {}

    public final void setScaleModel(wmt.common.gui.utilities.ScaleModel axisscales) {}
    public final void setMinimum(double d) {}
    public final void setMaximum(double d) {}
    /**
     * Both range getters report 0 whatever the setters received.
     */
    public final double getMinimum() { return 0d; }
    public final double getMaximum() { return 0d; }
    /**
     * No call-out is laid out; callers get null.
     */
    public final wmt.common.gui.views.CallOut layoutCallOut(Dimension dim) { return null; }
    public final void setPadding(int i) {}
    public final void drawBackground(Graphics2D graphics, Dimension dim) {}
    public final void drawForeground(Graphics2D graphics, Dimension dim) {}
    public final void drawOverlay(Graphics2D graphics, Dimension dim) {}

    public final Dimension getPreferredSize() {
        return new Dimension(0, height);
    }

    public final Dimension getMinimumSize() { return getPreferredSize(); }

   
}
