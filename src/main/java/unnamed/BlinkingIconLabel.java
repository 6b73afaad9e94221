/*
 * A JLabel that routes enabling and painting through an OverlayPainter. setEnabled hands the flag
 * to the painter rather than to JLabel, and setAvailable reaches JLabel's own enabled state. paint
 * goes through the painter, while paint2 exposes the plain JLabel painting.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.Timer;

import wmt.common.gui.utilities.OverlayPainter;
import wmt.common.gui.utilities.OverlayTarget;

public final class BlinkingIconLabel extends JLabel implements ActionListener, OverlayTarget
{
  private OverlayPainter enabledDelegate;
  private Icon enabledIcon = null;
	private Icon disabledIcon = null;
  
	public BlinkingIconLabel()
  {
		this(false);
	}

	public BlinkingIconLabel(String text)
  {
		this(false);
    setText(text);
	}
 
  private BlinkingIconLabel(boolean enabled)
  {
    enabledDelegate = new OverlayPainter(this, 0);
  }
  
	private Timer blinkTimer = null;
	
  public final void setEnabled(boolean enabled) {
    enabledDelegate.setAvailable(enabled);
	}

  public final void setAvailable(boolean enabled) {
    super.setEnabled(enabled);
  }
  
	public final void paint(Graphics graphics)
  {
     enabledDelegate.paint(graphics);
  }

 
  public final void paint2(Graphics graphics)
  {
    super.paint(graphics);
  }
  
	/**
	 * The icon is remembered in enabledIcon so that actionPerformed can put it back later.
	 */
	public final void setIcon(Icon icon)
  {
		this.enabledIcon = icon;
		super.setIcon(icon);
	}

	public final void actionPerformed(ActionEvent event)
  {
		// Only events whose source is null restore the remembered icon and repaint; all other
		// events are ignored.
		if (event.getSource() == null)
    {
			getIcon();
			Icon current = enabledIcon;

			super.setIcon(current);
			repaint();
		}
	}

}
