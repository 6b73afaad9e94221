package wmt.common.gui.utilities;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Allows the <code>OverlayPainter</code> to set status and paint
 */
public interface OverlayTarget
{
	public void setAvailable(boolean available);
	
	public Dimension getSize();
	
	public void paint2(Graphics g);
}
