package wmt.common.gui.utilities;

import java.awt.Graphics;

/**
 * Paints a <code>DisablingPaintable</code> through an <code>OverlayPainter</code>.
 */
public final class DisablingPainter
{
	private final OverlayPainter painter;

	public DisablingPainter(final DisablingPaintable t, int m)
	{
		painter = new OverlayPainter(t, m);
	}

	public final void setAvailable(boolean a)
	{
		painter.setAvailable(a);
	}

	public final void paint(Graphics g)
	{
		painter.paint(g);
	}
}
