/*
 * Paints one icon at the top-left corner without filling the background. The icon is loaded in an
 * enabled form and a disabled form, and paintComponent picks the image from the panel's current
 * enabled state. The preferred size comes from the enabled image.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import wmt.common.gui.utilities.IconLoader;

/** Displays an icon image at it's best size. */
public final class ImagePanel extends JPanel
{
	public ImagePanel(String imageName)
	{
		super(new BorderLayout());
		if (imageName == null)
		{
			// A null name fails here, before any icon is loaded.
			throw new NullPointerException();
		}
		removeAll();
		this.imageName = imageName;

		final ImageIcon enabledIcon = IconLoader.loadIcon(this, imageName);
		final ImageIcon disabledIcon = IconLoader.loadIcon(this, imageName, true);
		enabledImage = enabledIcon.getImage();
		disabledImage = disabledIcon.getImage();
		// Image width and height are -1 while an image is still loading, which would give a
		// negative preferred size.
		setPreferredSize(new Dimension(enabledImage.getWidth(this), enabledImage.getHeight(this)));
		validate();
		repaint();
		setOpaque(false);
	}

	public final void paintComponent(Graphics g)
	{
		Image image = isEnabled() ? enabledImage : disabledImage;
		g.drawImage(image, 0, 0, this);
	}

	public final void setEnabled(boolean flag)
	{
		super.setEnabled(flag);
	}

	private String imageName;
	private Image enabledImage;
	private Image disabledImage;
}
