package wmt.common.gui.utilities;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import unnamed.Guard;

/**
 * Paints an <code>OverlayTarget</code>, or an unavailable placeholder in its place.
 */
public final class OverlayPainter
{
	/**
	 * The placeholder is only painted when mode is 1 and available is false.
	 */
	private int mode = -1;
	private boolean available = true;
	private OverlayTarget target = null;
	//-----------------------------------------------------------------
	public OverlayPainter(final OverlayTarget t, int m)
	{
		// Rejects a missing target up front, since both setAvailable and paint call the target.
		Guard.check(t);
		target = t;
		mode = m;
	}
	//-----------------------------------------------------------------
	public final void setAvailable(boolean a)
	{
		// The availability goes to the target and is also kept in this painter's own available
		// field.
		available = a;
		target.setAvailable(a);
	}
	//-----------------------------------------------------------------
	public final void paint(Graphics g)
	{
		if(mode == 1 && !available)
		{
			// The placeholder path casts to Graphics2D, so the Graphics passed in must be one.
			Graphics2D g2 = (Graphics2D)g;
			Dimension d = target.getSize();
			// Width and height are one less than the size so the outline stays inside the
			// component; a size of 100x40 gives a 99x39 rectangle.
			Rectangle2D.Float r = new Rectangle2D.Float(0f,0f, d.width-1, d.height-1);

			g2.setColor(PortalLookAndFeel.getColor("Unavailable"));
			g2.fill(r);
			g2.setColor(PortalLookAndFeel.getColor("SecondaryTwo"));
			g2.draw(r);
			// Disposes the Graphics that was passed in, so the caller must not draw with it
			// afterwards.
			g2.dispose();
		}
		else
		{
			target.paint2(g);
		}
	}
}
