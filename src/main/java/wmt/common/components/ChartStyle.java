/*
 * Describes one chart series style. It holds a name, an optional color that falls back to black, a
 * one-pixel stroke, and a creation ordinal by which styles sort.
 */
package wmt.common.components;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;

public final class ChartStyle implements Comparable
{
	public ChartStyle(String name)
	{
		this(name, null);
	}

	public ChartStyle(String name, Color color)
	{
		this(name, color, 1f);
	}

	private ChartStyle(String name, Color color, float width)
	{
		this.name = name;
		this.color = color;
		// A static counter assigns the ordinal, so compareTo orders styles by when they were
		// created.
		this.ordinal = instanceCount++;
		stroke = new BasicStroke(1);
	}

	public final String getName()
	{
		return this.name;
	}

	public final Color getColor()
	{
		return color == null ? Color.BLACK : color;
	}

	public final Color getLightColor()
	{
		final Color color = getColor();
		// Each channel is squeezed from 0..255 into 208..255 as a pale tint at alpha 224. For
		// example, red 255 gives 208 + 12240/256 = 208 + 47 = 255, and red 0 gives 208.
		return new Color(208 + 48 * color.getRed() / 256, 208
			+ 48 * color.getGreen() / 256,
			208 + 48 * color.getBlue() / 256, 224);
	}

	public final int getOrdinal()
	{
		return this.ordinal;
	}

	public final int compareTo(Object obj)
	{
		return this.ordinal - ((ChartStyle) obj).ordinal;
	}

	public final Color getHighlightColor()
	{
		// A missing color gives fully transparent instead of a black tint. Otherwise the same
		// color is used at alpha 32.
		return color == null ? TRANSPARENT : new Color(color.getRed(),
				color.getGreen(), color.getBlue(), 32);
	}

	public final Stroke getStroke()
	{
		return stroke;
	}

	private static int instanceCount = 0;
	private static final Color TRANSPARENT = new Color(0, true);
	private final String name;
	private final Color color;
	private final Stroke stroke;
	private final int ordinal;
}
