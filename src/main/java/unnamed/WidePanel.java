/*
 * Panel whose minimum width is 64 more than the ToggleGroupPanel minimum, so a width of 200
 * becomes 264.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.LayoutManager;

import wmt.common.gui.views.ToggleGroupPanel;

final class WidePanel
	extends ToggleGroupPanel
{
    WidePanel(final ConnectionGridPanel cgp, final LayoutManager lm)
	{
        super(lm);
    }

	public final Dimension getMinimumSize()
	{
		final Dimension dim = super.getMinimumSize();
		dim.width += 64;
		return dim;
    }
}
