package unnamed;

import java.awt.Dimension;

final class SizedPanel
    extends DisabledBorderPanel
{
    private Dimension fixedSize;

    public SizedPanel() {
        super(new FormLayout());
    }

    /**
     * A fixed size acts as a lower bound, not a cap: a larger natural width is logged and still
     * used.
     */
    public final Dimension getPreferredSize()
    {
        int width;
        if (this.fixedSize != null && (width = super.getPreferredSize().width) > this.fixedSize.width) {
            System.out.println(new StringBuffer().append(Strings.PREFERRED_WIDTH_EXCEEDED.format(new String[0])).append(" ").append(width).append(" > ").append(this.fixedSize.width).toString());
        }
        return maxDimension(super.getPreferredSize(), this.fixedSize);
    }

    public final Dimension getMinimumSize()
    {
        return maxDimension(super.getMinimumSize(), this.fixedSize);
    }

    public final void setFixedSize(final Dimension fixedSize) {
        this.fixedSize = fixedSize;
    }

    /**
     * Takes the larger width and height separately, e.g. 100x20 with 80x30 gives 100x30; a null
     * side yields the other.
     */
    private static Dimension maxDimension(final Dimension dimension, final Dimension dimension2)
    {
        if (dimension == null) {
            return dimension2;
        }
        if (dimension2 == null) {
            return dimension;
        }
        return new Dimension(Math.max(dimension.width, dimension2.width), Math.max(dimension.height, dimension2.height));
    }
}
