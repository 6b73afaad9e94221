/*
 * A label that paints an animated striped bar behind its text, with the range min to max starting
 * at 0 to 100. The done share is drawn in a strong tint of the primary color and the rest in a
 * faint tint. Stripe offsets come from the clock divided by period, so they move only on repaints,
 * such as those setValue requests.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ProgressBarLabel extends JLabel {

	private int min;
	private int max;
	private int value;
	private int period;
	
	private final Color primaryColor;
	private final Color fillColor;
	private final Color trackColor;

	
	/**
	 * moveTime must not be zero, because it divides the clock in drawStripes.
	 */
	public ProgressBarLabel(int moveTime) {
		min = 0;
		max = 100;
		period = moveTime;

		primaryColor = PortalLookAndFeel.getColor("PrimaryTwo");
		// Both tints use the same base color, with alpha 225 for the fill and 56 for the track.
		fillColor = new Color(primaryColor.getRed(), primaryColor.getGreen(), primaryColor.getBlue(), 225);
		trackColor = new Color(primaryColor.getRed(), primaryColor.getGreen(), primaryColor.getBlue(), 56);

		setHorizontalAlignment(SwingConstants.CENTER);
		setFont(PortalLookAndFeel.getUserTextFont());
	}
	
	
	public void paint(Graphics g) {
		
		Graphics copy; 
		
		// Equal min and max skip the bar, which avoids dividing by zero.
		if (min!=max) {
			
			copy = g.create();
			
			int width = getSize().width-8;
			int height = getSize().height-8;
			
			// Width and height drop 8 to leave a 4 pixel margin. Example: a label 208 wide at
			// value 25 of 0 to 100 gives 200 and a fill 50 wide at x 4, with the track starting at
			// x 54 and 150 wide.
			Rectangle outlineBoxTop = new Rectangle(4, 4, width*(value - min)/(max-min), height);
			
			drawStripes(copy, outlineBoxTop, fillColor);
			
			copy.dispose();
			
			// A fresh copy is used because drawStripes changes the clip and color.
			copy = g.create();			
			
			 width = getSize().width-8;
			 height = getSize().height-8;
			
			int stripeSpan = width*(value - min)/(max-min);
			Rectangle outlineBoxBottom = new Rectangle(stripeSpan+4, 4, width-stripeSpan, height);
			
			drawStripes(copy, outlineBoxBottom, trackColor);
			
			copy.dispose();
			
		}
		
		// The label text is painted after the bar, so it sits on top.
		super.paint(g);
	}
	
	
	/**
	 * Draws animated progress stripes within the specified bounding box
	 * @param g - Graphics Context
	 * @param box - Bounding box
	 * @param c - Stripe color
	 */
	private void drawStripes(Graphics g, Rectangle box, Color c) {

        int y2 = box.y + box.height;
        int xOffset = (box.height * 3) / 4;
        // Subtracting box.x makes stripe positions depend only on the clock, so the fill and track
        // stripes line up. The pattern moves one pixel each period milliseconds and repeats every
        // box height.
        int xShift = (int) ((System.currentTimeMillis() / period - box.x) % box.height);
	    
        g.setClip(box.x, box.y, box.width, box.height);
        g.setColor(c);

        // Starting two heights left keeps the slanted bands covering the left edge. Each band is
        // three quarters of a height wide and the bands are spaced one height apart.
        for (int x = box.x + xShift - (box.height << 1); x < box.x + box.width; x += box.height)
        {
            final int[] xPoints = {
                x, x + box.height, x + box.height + xOffset, x + xOffset
            };
            final int[] ypoints = {
                y2, box.y, box.y, y2
            };
            g.fillPolygon(xPoints, ypoints, 4);
        }

        g.setColor(PortalLookAndFeel.getColor("SecondaryThree"));
        // drawRect covers width plus one pixels, hence the minus one.
        g.drawRect(box.x, box.y, box.width - 1, box.height - 1);
		
	}
	

	
	public void reset(int maxValue) {
		min = 0;
	}
	
	/**
	 * The new maximum shows only on the next repaint.
	 */
	public void setMax(int maxValue) {
		max = maxValue;
	}
	
	public void setValue(int value) {
		this.value = value;
		this.repaint();
	}
	
}
