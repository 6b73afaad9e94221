/*
 * Mirrors the ROUNDED shape across the diagonal by building it with width and height swapped, then
 * swapping its x and y coordinates.
 */
package unnamed;

import java.awt.Polygon;

final class TransposedPolygon implements ShapeFactory
{
    public final Polygon createPolygon(final int width, final int height)
    {
        final Polygon get = ROUNDED.createPolygon(height, width);

        return new Polygon(get.ypoints, get.xpoints, get.npoints);
    }
}
