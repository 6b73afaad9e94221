package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A simple pie chart widget. Slices are added in a given rotational order, and
 * the actual visual representation in based on the total number of angles.
 */
public final class PieChart
{
	/**
	 * Creates a pie chart whose slice counts are expected to add up to the
	 * given total.
	 */
	public PieChart(int totalAngle, boolean centered)
	{
		this.totalAngle = totalAngle;
		this.centered = centered;
	}

	/** Returns the component for drawing the pie chart. */
	public final JComponent getComponent()
	{
		return panel;
	}

	/**
	 * Adds a slice with the given key, given color, given value (i.e. count
	 * amount of the total circle) and the given description.
	 */
	public final void addSlice(final int key, final Color color, final int count, final String description)
	{
		Integer integer = new Integer(key);
		// A repeated key replaces the old slice. Slices are kept in key order through the TreeMap,
		// which sets the order they are drawn around the circle.
		slices.put(integer, new PieSlice(this, color, count, description));
		// Layout must run before sizing, because sizing reads the label counts that layout fills.
		layoutSlices();
		updateSize();
		panel.validate();
		panel.repaint();
	}

	/**
	 * Calculates the slice offsets and angles. This needs to be called whenever a
	 * new slice arrives or one changes.
	 */
	private void layoutSlices()
	{
		final LabelColumn legendMarkers[] = this.legendMarkers;
		int total = legendMarkers.length;
		// Every legend column is emptied first so slices removed since the last layout leave no
		// labels.
		for (int i = 0; i < total; i++)
		{
			legendMarkers[i].clear();
		}

		int totalSize = 0;
		for (Iterator it = slices.values().iterator(); it.hasNext();)
		{
			final PieSlice lv;
			(lv = (PieSlice) it.next()).setStartValue(totalSize);
			totalSize += lv.getCount();
			if (lv.getLabelText() != null && lv.getLabelText().length() != 0)
			{
				(this.legendMarkers[lv.getQuadrant()]).add(lv);
			}
		}

		// An outline is drawn only when the counts don't add up to the total. In that case the
		// guide lines and circle are skipped.
		drawOutline = totalSize != totalAngle;
	}

	/**
	 * Updates the preferred size of the panel with the current number of slices.
	 */
	private void updateSize()
	{
		// A diameter of 0 means the chart takes its size from the layout, so no preferred size is
		// set.
		if (fixedDiameter == 0)
		{
			return;
		}
		final FontMetrics fm = panel.getFontMetrics(panel.getFont());
		int height = 0;
		final LabelColumn markers[] = this.legendMarkers;
		for (int i = 0; i < markers.length; i++)
		{
			// Each label takes twice the font ascent in height; the tallest legend column wins.
			height = Math.max(height, (markers[i].getLabelCount() << 1) * fm.getAscent());
		}
		int width = 0;
		Iterator it = slices.values().iterator();
		while (it.hasNext())
		{
			final PieSlice lv;
			if ((lv = (PieSlice) it.next()).getLabelText() != null)
			{
				width = Math.max(width, fm.stringWidth("  " + lv.getLabelText()));
			}
		}

		if (slices.size() > 1)
		{
			width += 5;
		}
		// Labels can sit on both sides, so twice the widest label is added. For a diameter of 100
		// and labels 40 wide, the width is 180.
		panel.setPreferredSize(new Dimension(fixedDiameter + (width << 1), Math.max(fixedDiameter, height)));
	}

	/** Removes a slice from the pie chart. */
	public final void removeSlice(int sliceKey)
	{
		// Layout and size are recomputed so offsets and legends match the remaining slices.
		slices.remove(new Integer(sliceKey));
		layoutSlices();
		updateSize();
		panel.validate();
		panel.repaint();
	}

	/** Sets the outline color of the pie slices. */
	public final void setSliceColor(Color color)
	{
		sliceColor = color;
	}

	/** Sets the outline stroke of the pie slices. */
	public final void setStroke(Stroke stroke)
	{
		sliceStroke = stroke;
	}

	/** Sets the font used for the pie chart, which includes the lables. */
	public final void setFont(Font font)
	{
		panel.setFont(font);
	}

	/**
	 * Sets the diameter of the pie chart. Set the diameter to 0 to use the
	 * smallest of the horizontal/vertical space available.
	 */
	public final void setDiameter(int diameter)
	{
		fixedDiameter = diameter;
		panel.setMinimumSize(new Dimension(fixedDiameter, fixedDiameter));
		panel.setPreferredSize(new Dimension(fixedDiameter, fixedDiameter));
	}

	public final void setActive(boolean flag)
	{
		// The flag is set to the value passed in.
		active = flag;
	}

	public final int getDiameter()
	{
		return fixedDiameter;
	}

	/** Returns the square of the given size centered on the chart center. */
	private Rectangle2D boundsFor(double radius)
	{
		// The value passed in is used as a full side length, not as a radius. For 98, the square
		// spans 49 on each side of the center.
		return new Rectangle2D.Double(center.getX() - radius / 2.0, center.getY() - radius / 2.0, radius, radius);
	}

	/**
	 * Paints the pie chart using the given graphics object inside the given
	 * rectangle.
	 */
	public final void paint(Graphics g, Rectangle bounds)
	{
		final Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setStroke(sliceStroke);
		Rectangle rect = bounds;
		if (fixedDiameter == 0)
		{
			// The 2-pixel margin keeps the 2-wide stroke inside the bounds.
			radius = Math.min(rect.width, rect.height) - 2;
		}
		else
		{
			radius = fixedDiameter - 2;
		}
		if (centered)
		{
			center = new Point2D.Double(rect.x + rect.width / 2.0 + 1.0, rect.y + rect.height / 2.0);
		}
		else
		{
			// A chart that is not centered hugs the left edge, which leaves room for labels on the
			// right.
			center = new Point2D.Double(rect.x + radius / 2.0 + 1.0, rect.y + rect.height / 2.0);
		}
		drawSlices(g2);
		drawGuides(g2);
		drawMarkers(g2);
		// Antialiasing and stroke are reset so later painting on the same Graphics is not
		// affected.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
		g2.setStroke(new BasicStroke());
	}

	private void drawSlices(Graphics2D g)
	{
		Iterator it = slices.values().iterator();
		while (it.hasNext())
		{
			PieSlice slice = (PieSlice) it.next();
			g.setColor(slice.getColor());
			// Each inset level shrinks the slice by 20% of the diameter, so level 5 would give a
			// size of zero.
			Rectangle2D sliceBounds = boundsFor(radius * (1.0 - 0.2 * slice.getFirstIndex()));
			Arc2D.Double arc = new Arc2D.Double(sliceBounds, slice.getAngle(), slice.getSweepAngle(), Arc2D.PIE);
			g.fill(arc);
			g.setColor(sliceColor);
			if (drawOutline)
			{
				g.draw(arc);
			}
		}
	}

	private void drawGuides(Graphics2D g)
	{
		if (drawOutline)
		{
			return;
		}
		if (slices.size() > 1)
		{
			double guideSize = radius / 2.0 - 0.5;
			Iterator it = slices.values().iterator();
			while (it.hasNext())
			{
				PieSlice slice = (PieSlice) it.next();
				double angle = slice.getAngle() * Math.PI / 180.0;
				// Y is subtracted because screen y grows downward while angles run
				// counter-clockwise.
				g.draw(new Line2D.Double(center, new Point2D.Double(center.getX() + guideSize * Math.cos(angle), center.getY() - guideSize * Math.sin(angle))));
			}
		}
		Rectangle2D circleBounds = boundsFor((double) radius);
		g.draw(new Ellipse2D.Double(circleBounds.getX(), circleBounds.getY(), circleBounds.getWidth(), circleBounds.getHeight()));
	}

	private void drawMarkers(Graphics2D g2d)
	{
		LabelColumn markers[] = legendMarkers;
		int j = markers.length;
		for (int i = 0; i < j; i++)
		{
			LabelColumn mg;
			(mg = markers[i]).drawMarkers(g2d);
		}

	}

	final int totalAngle; 
	Point2D center;
	int radius;
	final JPanel panel = new PaintablePanel(this);
	boolean active = true;
	private final boolean centered;
	private final Map slices = new TreeMap();
	private final LabelColumn legendMarkers[] =
	{
		new LabelColumn(this, false, false), new LabelColumn(this, false, true), new LabelColumn(this, true, true), new LabelColumn(this, true, false)
	};
	private boolean drawOutline;
	private Color sliceColor;
	private Stroke sliceStroke;
	private int fixedDiameter;

	{
		sliceColor = Color.LIGHT_GRAY;
		sliceStroke = new BasicStroke(2.0F);
	}

}
