package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;

/* an empty row between the chart rows of a stack: paints nothing, reserves a fixed height */

public final class SpacerRow implements wmt.common.components.PlotRenderer
{
    /** The height a spacer row keeps, the same as the list spacers of ItemListBuilder. */
    private static final int SPACER_HEIGHT = 12;

    private final FixedHeightComponent spacer;

    public SpacerRow() {
        this(SPACER_HEIGHT);
    }

    public SpacerRow(int height) {
        super();
        this.spacer = new FixedHeightComponent(height);
    }

    public final void setData(DataSeries dseries) {}

    public final void setScaleModel(wmt.common.gui.utilities.ScaleModel axisscales) {}
    public final void setMinimum(double d) {}
    public final void setMaximum(double d) {}
    public final double getMinimum() { return spacer.getMinimum(); }
    public final double getMaximum() { return spacer.getMaximum(); }
    public final wmt.common.gui.views.CallOut layoutCallOut(Dimension dim) { return null; }
    public final void setPadding(int i) {}
    public final void drawBackground(Graphics2D graphics, Dimension dim) {}
    public final void drawForeground(Graphics2D graphics, Dimension dim) {}
    public final void drawOverlay(Graphics2D graphics, Dimension dim) {}

    public final Dimension getPreferredSize() {
        return spacer.getPreferredSize();
    }

    public final Dimension getMinimumSize() {
        return spacer.getMinimumSize();
    }
}
