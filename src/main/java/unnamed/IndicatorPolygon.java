/*
 * Builds a seven-point upward arrow, centered vertically on the origin; the width argument is not
 * used.
 */
package unnamed;

import java.awt.Polygon;

final class IndicatorPolygon implements ShapeFactory
{
    public final Polygon createPolygon(final int width, final int height)
    {
        final Polygon result = new Polygon(new int[] {
            0, 4, 1, 1, -1, -1, -4
        }, new int[] {
            0, 9, 9, height - 1, height - 1, 9, 9
        }, 7);

        // Example: a height of 20 puts the tip at y -10 and the base of the stem at y 9.
        result.translate(0, -(height / 2));

        return result;
    }
}
