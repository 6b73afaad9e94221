package wmt.common.gui.utilities;

/**
 * Maps between values on an axis and pixels.
 */
public interface AxisScale
{
	int valueToPixel(float value);

	int pixelToValueFloor(int pixel);

	int getPadding();
}
