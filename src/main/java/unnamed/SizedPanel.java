/*
 * Panel whose preferred and minimum sizes are raised, dimension by dimension, to at least
 * fixedSize once one is set; without it the layout's sizes pass through unchanged.
 */
package unnamed;

import java.awt.Dimension;

final class SizedPanel
    extends DisabledBorderPanel
{
    private Dimension fixedSize;

    public SizedPanel() {
        super(new FormLayout());
    }

    public final Dimension getPreferredSize()
    {
        int width;
        // Reports to standard output only when the layout asks for more width than fixedSize; the
        // larger width is still returned.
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
     * A null on either side yields the other; otherwise each dimension takes the larger, so (100,
     * 40) and (80, 60) give (100, 60).
     */
    private static Dimension maxDimension(final Dimension first, final Dimension second)
    {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        return new Dimension(Math.max(first.width, second.width), Math.max(first.height, second.height));
    }
}
