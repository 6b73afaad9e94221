package wmt.common.gui.utilities;

import wmt.common.gui.views.HalfOpenRange;

public class ScaleModel implements AxisScale
{
	/**
	 * Starts out empty, so a metrics call with an equal range does not trigger a recalculation.
	 */
	private HalfOpenRange model = HalfOpenRange.EMPTY;
	private double scale;
	private double max;				// The maximum tick marks on the scale
	private int minimumSize;		// The minimum size of the scale for a graph to display the values
	private int offset;				// the value offset
	private int padding;
	private int span;  				// size in pixels

	public void setMetrics(HalfOpenRange sm)
	{
		// An unchanged range skips recalculation; tick count and minimum size always recalculate.
		if (!sm.equals(model))
		{
			model = sm;
			recalculate();
		}
	}

	public void setTickCount(int maxTicks)
	{
		max = (double) maxTicks;
		recalculate();
	}

	/**
	 * Sets the minimum amount of space the scale needs to take on an on-screen component.
	 * This is needed so if the metrics are not larger that the value a user can still plot it.
	 *
	 * @param minSize minimum size in pixels
	 */
	public void setMinimumSize(int minSize)
	{
		minimumSize = minSize;
		recalculate();
	}

	/**
	 * Returns the current scale value for the model.
	 *
	 * @return the scale value
	 */
	public float getScale()
	{
		return (float)scale;
	}

	public int valueToPixel(float arg)
	{
		// Rounds to the nearest pixel, with halves going up.
		return Math.round(scaleValue(arg));
	}

	public int pixelToValue(int pix)
	{
		return Math.round(computeValue(pix));
	}

	public int pixelToValueFloor(int pix)
	{
		// Floors instead of rounding, so a position maps to the value whose cell it lies in.
		return (int) Math.floor(computeValue(pix));
	}

	/**
	 * Returns the minimum space the scale can occupy on an on-screen component.
	 */
	public int getMinimumSize()
	{
		return minimumSize;
	}

	public int getStart()
	{
		return model.getStart();
	}

	public int getEnd()
	{
		return model.getEnd();
	}

	public void setPadding(int padding)
	{
		this.padding = padding;
	}

	public int getPadding()
	{
		return padding;
	}

	public HalfOpenRange getModel()
	{
		return model;
	}

	public float scaleValue(float arg)
	{
		// The offset is subtracted before scaling, so the value at offset maps to pixel 0.
		return (float) ((arg - offset) * scale);
	}

	private float computeValue(int pos)
	{
		// With zero span every pixel maps to the offset, which avoids dividing by a zero scale.
		if (span == 0)
		{
			return (float) offset;
		}
		else
		{
			return (float) ((pos / scale) + offset);
		}
	}

	public boolean isScaled()
	{
		return span != 0;
	}

	private void recalculate()
	{
		// The span is at least minimumSize; for the range 100..150 with a minimum of 80, the span
		// is 80, the offset is 70, and 10 ticks give a scale of 9/80.
		span = Math.max(minimumSize, model.getEnd() - model.getStart());
		// The offset is measured back from the end, so the end value always lands at pixel (max -
		// 1).
		offset = model.getEnd() - span;
		scale = (max - 1) / span;
	}
}
