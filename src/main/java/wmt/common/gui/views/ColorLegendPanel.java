package wmt.common.gui.views;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import unnamed.Strings;

/**
 * A panel that draws a key that tells the user what each 
 * color represents
 */
final class ColorLegendPanel extends JPanel
{

	/**
	 * the colored labels in this panel
	 */
	private final List items;

	/**
	 * the component this legend belongs to
	 */
	final JComponent anchor;

	/**
	 * Creates a new ColorLegendPanel object
	 *
	 * @param parent the component this legend belongs to
	 * @param active the color of the active entry
	 * @param loading the color of the loading entry
	 * @param measured the color of the measured entry
	 * @param allocated the color of the allocated entry
	 * @param recent the color of the recent entry
	 */
	public ColorLegendPanel( final JComponent parent, Color active, Color loading, Color measured, Color allocated, Color recent )
	{
		this( parent, Orientation.HORIZONTAL, active, loading, measured, allocated, recent );
	}

	/**
	 * Creates a new ColorLegendPanel object
	 *
	 * @param parent the component this legend belongs to
	 * @param orientation the layout orientation
	 * @param active the color of the active entry
	 * @param loading the color of the loading entry
	 * @param measured the color of the measured entry
	 * @param allocated the color of the allocated entry
	 * @param recent the color of the recent entry
	 */
	private ColorLegendPanel( final JComponent parent, Orientation orientation, Color active, Color loading, Color measured, Color allocated, Color recent )
	{
		items = new ArrayList();
		anchor = parent;

		// The items are drawn in list order, which differs from the parameter order: recent comes
		// second.
		items.add( new ColoredLabel( this, Strings.activeLegend.format( new String[0] ), active ) );
		items.add( new ColoredLabel( this, Strings.recentLegend.format( new String[0] ), recent ) );
		items.add( new ColoredLabel( this, Strings.loadingLegend.format( new String[0] ), loading ) );
		items.add( new ColoredLabel( this, Strings.measuredLegend.format( new String[0] ), measured ) );
		items.add( new ColoredLabel( this, Strings.allocatedLegend.format( new String[0] ), allocated ) );
	}

	/**
	 * this repaints the panel - it will compute the layout for the set
	 * of color labels at this time
	 *
	 * @param g the graphics context for the draw procedure
	 */
	public void paintComponent( Graphics g )
	{
		int itemCount = items.size();
		int width = getSize().width;

		int lineLength = 0;                   // the number of pixels written so far
		int textDrop = 15;                    // vertical offset for text baseline
		int lineSpacing = 20;                 // number of pixels between lines
		int rectFromText = 5;                 // rectangle to text spacing
		int textFromSide = 10;                // text to side spacing
		int lineWidth = width;                // max width to use for line

		List line = new ArrayList();
		List lines = new ArrayList();
		ColoredLabel item;

		int i = 0;

		// Lines wrap greedily. Each item needs textWidth + 28 pixels. For example, at width 200
		// with items of text width 60 (88 each), two fit (176) and the third would reach 264, so
		// it starts a new line.
		while ( i < itemCount ) {
			item = (ColoredLabel) items.get( i++ );

			lineLength = totalWidth( line );

			// even for first on line
			lineLength += item.textWidth + 18 + textFromSide;

			if ( lineLength > lineWidth ) {
				lines.add( line );
				line = new ArrayList();
			}

			line.add( item );
		}

		if ( line.size() > 0 ) {
			lines.add( line );
		}

		i = 0;

		// The first baseline sits 15 pixels down, and each further line is 20 pixels lower.
		int yStart = textDrop;

		while ( i < lines.size() ) {
			line = (List) lines.get( i++ );

			lineLength = totalWidth( line );

			// Each line is centered: half the panel width minus half the line width. For example,
			// 200 / 2 - 176 / 2 = 12.
			int xStart = width / 2 - lineLength / 2;

			int j = 0;

			while ( j < line.size() ) {
				item = (ColoredLabel) line.get( j++ );

				// draw a solid rectangle here of the background color
				g.setColor( item.color );
				// The 8x8 marker's top sits 10 pixels above the text baseline, so it lines up with
				// the glyphs.
				g.fillRect( xStart, yStart - textFromSide, 8, 8 );

				g.setColor( Color.BLACK );
				g.drawRect( xStart, yStart - textFromSide, 8, 8 );

				g.setFont( item.font );

				g.drawString( item.text, xStart + 8 + rectFromText, yStart );

				// The advance equals the per-item width summed by totalWidth, so the centering
				// computed above matches what is drawn.
				xStart += item.textWidth + 18 + textFromSide;
			}

			yStart += lineSpacing;
		}
	}

	/**
	 * computes the width of all items in the list
	 *
	 * @param line the items of one line on the panel
	 * @return the total width of the items
	 */
	private int totalWidth( List line )
	{
		// Each item adds textWidth + 28. An empty line yields 0.
		int value = 0;
		int count = line.size();

		int i = 0;

		while ( i < count ) {
			ColoredLabel item = (ColoredLabel) line.get( i++ );

			// marker and text spacing plus the gap to the next item
			value += item.textWidth + 18 + 10;
		}

		return value;
	}
}
