/*
 * Paints a small outline with a half-circle at each end joined by a top and a bottom line into an
 * image, once at construction, and shows that image as the label's icon.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Label showing a small rounded bracket icon.
 */
final class BracketIconLabel extends JLabel {

	public BracketIconLabel() {
		Dimension dimension;
		// Image type 2 is BufferedImage.TYPE_INT_ARGB, so pixels outside the stroke stay
		// transparent.
		BufferedImage borderImage = new BufferedImage((dimension = new Dimension(10, 5)).width, dimension.height, 2);
		Graphics2D graphics2D;
		(graphics2D = (Graphics2D) borderImage.getGraphics()).setColor(Color.black);
		graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics2D.setStroke(new BasicStroke(0.5F));
		int cornerSize = dimension.height - 1;
		graphics2D.drawArc(0, 0, cornerSize, cornerSize, 90, 180);
		// With height 5, cornerSize is 4: the left arc spans x 0 to 4, the right arc starts at x
		// 5, and the lines at y 0 and y 4 run from x 3 to x 6.
		graphics2D.drawArc(dimension.width - dimension.height, 0, cornerSize, cornerSize, 270, 180);
		graphics2D.drawLine(cornerSize / 2 + 1, 0, dimension.width - cornerSize / 2 - 2, 0);
		graphics2D.drawLine(cornerSize / 2 + 1, cornerSize, dimension.width - cornerSize / 2 - 2, cornerSize);
		graphics2D.dispose();
		setIcon(new ImageIcon(borderImage));
	}
}
