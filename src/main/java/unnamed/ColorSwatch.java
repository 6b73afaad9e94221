/*
 * Swing component that paints a raised square filled with the color a protocol parameter currently
 * reports. The square's side comes from another component's height rather than its own, so the
 * swatch follows that component's size.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

final class ColorSwatch extends JComponent
{
	// ======================================================================
	// Instance Data
	// ======================================================================

	private final ProtocolParameter colorSource;
	private final JComponent sizedComponent;

	// ======================================================================
	// Constructors And Initializers
	// ======================================================================

    public ColorSwatch(final InterfaceSettingsPanel parent_,
						 final ProtocolParameter colorSource_,
						 final JComponent sizedComponent_)
    {
    	super();
    	colorSource = colorSource_;
    	sizedComponent = sizedComponent_;
    	// The fixed 25 by 25 size, also set as preferred and minimum, keeps layouts from shrinking
    	// the swatch.
    	setSize(new Dimension(25, 25));
        setPreferredSize(new Dimension(25, 25));
        setMinimumSize(new Dimension(25, 25));
    }

	// ======================================================================
	// Public Methods
	// ======================================================================

	public final void paint(final Graphics g)
	{
		final Graphics2D g2d = (Graphics2D)g;
		// The color is read on every paint, so a change shows up at the next repaint.
		g2d.setColor(colorSource.getColor());
		g2d.fill3DRect(0, 0,
			sizedComponent.getSize().height,
			sizedComponent.getSize().height, true);
	}

}
