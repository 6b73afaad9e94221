package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;

/* plot renderer that draws nothing and only reserves a fixed height */

final class FixedHeightComponent implements wmt.common.components.PlotRenderer
{

    /**
     * Only height is reported. Width is always 0, and nothing is ever painted.
     */
    private final int height;
    
    public FixedHeightComponent(int height) {
        super();
        this.height = height;
    }

    public final void setSeries(DataSeries dseries) {}

    public final void setScales(wmt.common.gui.utilities.ScaleModel axisscales) {}
    public final void setStart(double d) {}
    public final void setEnd(double d) {}
    public final double getStart() { return 0d; }
    public final double getEnd() { return 0d; }
    public final wmt.common.gui.views.CallOut getCallOut(Dimension dim) { return null; }
    public final void setIndex(int i) {}
    public final void paintBackground(Graphics2D graphics, Dimension dim) {}
    public final void paintData(Graphics2D graphics, Dimension dim) {}
    public final void paintOverlay(Graphics2D graphics, Dimension dim) {}

    public final Dimension getPreferredSize() {
        return new Dimension(0, height);
    }

    /**
     * Identical to the preferred size, so the component keeps a fixed height.
     */
    public final Dimension getMinimumSize() { return getPreferredSize(); }

   
}
