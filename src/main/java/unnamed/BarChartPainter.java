/*
 * Paints one horizontal band of a plot as bars, one for each index whose primary value is
 * positive, and places a call-out over the selected index. setSlotLayout picks the band out of
 * slotCount equal bands of the plot height. setData, setScaleModel and setPadding supply the data,
 * the value-to-pixel scale and the selected index. Only drawForeground paints.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import wmt.common.components.PlotRenderer;
import wmt.common.gui.utilities.ScaleModel;
import wmt.common.gui.views.CallOut;

public final class BarChartPainter implements PlotRenderer
{
    private final ViewBundle theme;
    private ScaleModel scale;
    private double zoom        = 0.0;
    /**
     * Index reported by layoutCallOut; -1, or any negative value, gives no call-out.
     */
    private int    selectedIndex = -1;
    private DataSeries dataModel;

    private int    slot;
    /**
     * One band covering the full height by default; must not be zero, since slotY divides by it.
     */
    private int    slotCount = 1;

    public BarChartPainter(ViewBundle theme)
    {
        this.theme = theme;
    }

    public final void setData(DataSeries dataModel)
    {
        this.dataModel = dataModel;
    }

    @Override
	public final void drawBackground(Graphics2D g, Dimension plotSize)
    {
    }

    @Override
	public final void drawForeground(Graphics2D g, Dimension plotSize)
    {
        // Nothing is painted without data or before the scale reports it is scaled.
        if(dataModel == null || !scale.isScaled())
        {
            return;
        }

        g.setColor(theme.getHeader().getColor());

        // Bars are at least 2.5 px wide; when an index spans fewer pixels, margin shifts the bar
        // left by half the excess. At scale 1 the bar is 2.5 px wide and starts 0.75 px before
        // pixelX.
        float width      = Math.max(2.5f, scale.getScale());
        float margin     = Math.max(2.5f - scale.getScale(), 0f);
        // A 15% gap between bars is dropped below 0.75 px and capped at 3 px, and antialiasing is
        // turned on only when a gap is kept. Scale 10 gives a 1.5 px gap and an 8.5 px bar.
        float barPadding = width * 0.15f;
        if(barPadding < 0.75)
        {
            barPadding = 0f;
        }
        else
        {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            if(barPadding > 3f)
            {
                barPadding = 3f;
            }
        }

        int y       = slotY(plotSize, slot);
        int height  = slotY(plotSize, slot + 1) - y;
        // A pixel is taken off so stacked bands stay apart; at height 100 with three slots, slot 1
        // starts at 33 and is 32 px tall.
        height--;

        Rectangle clipBounds = g.getClipBounds();

        // Indices come from the clip widened by one on each side, kept between getEnd() and
        // getStart() - 1.
        int start = Math.max(dataModel.getEnd(), scale.pixelToValue(clipBounds.x) - 1);
        int end = Math.min(dataModel.getStart() - 1, scale.pixelToValue(clipBounds.x + clipBounds.width) + 1);

        for(int x = start; x <= end; x++)
        {
            if(!hasValue(x))
            {
                continue;
            }
            float pixelX = scale.scaleValue((float)x);
            g.fill(new Rectangle2D.Float(pixelX + barPadding/2 - margin/2, y, width - barPadding, height));
        }

        // Restores antialiasing for later painting with the same Graphics2D.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
    }

    // return the y-coordinate at the top of the specified slot index; a slot
    // index equal to slotCount gives the bottom edge.
    private int slotY(Dimension size, int slot)
    {
        return size.height * slot / slotCount;
    }

    @Override
	public final void drawOverlay(Graphics2D g, Dimension plotSize)
    {
    }

    @Override
	public final void setScaleModel(ScaleModel scale)
    {
        this.scale = scale;
    }

    @Override
	public final void setMinimum(double zoom)
    {
    }

    @Override
	public final void setMaximum(double offset)
    {
    }

    @Override
	public final double getMinimum()
    {
        return 0;
    }

    @Override
	public final double getMaximum()
    {
        return 0;
    }

    @Override
	public final CallOut layoutCallOut(Dimension plotSize)
    {
        if(dataModel == null || selectedIndex < 0 || selectedIndex >= dataModel.getStart())
        {
            return null;
        }

        // The call-out sits at the vertical middle of the band and over the centre of the selected
        // index.
        int y    =   (slotY(plotSize, slot) + slotY(plotSize, slot + 1))/2;
        String label = hasValue(selectedIndex) ? Strings.valuePresent.format(new String[0]) : Strings.valueAbsent.format(new String[0]);
        return new CallOut(scale.valueToPixel(selectedIndex + 0.5f), y, theme.getHeader(), label);
    }

    private boolean hasValue(int index)
    {
        if(theme.getPrimary().valueAt(dataModel, index) > 0)
        {
            return true;
        }
        return false;
    }

    @Override
	public final void setPadding(int index)
    {
        selectedIndex = index;
    }

    @Override
	public final Dimension getMinimumSize()
    {
        // Each band needs 3 px at least and prefers 5 px.
        return new Dimension(0, slotCount * 3);
    }

    @Override
	public final Dimension getPreferredSize()
    {
        return new Dimension(0, slotCount * 5);
    }

	public final void setSlotLayout(int slot, int slotCount)
    {
        this.slot = slot;
        this.slotCount = slotCount;
    }
}

// vim: set ts=4 et sw=4:
