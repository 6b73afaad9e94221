/*
 * Mirrors the ROUNDED shape top to bottom by negating, in place, each y coordinate of the polygon
 * it builds.
 */
package unnamed;

import java.awt.Polygon;

final class VerticallyFlippedPolygon implements ShapeFactory
{
    public final Polygon createPolygon(final int width, final int height)
    {
        final Polygon get = ROUNDED.createPolygon(width, height);

        final int[] ypoints = get.ypoints;

        for (int i = 0; i < ypoints.length; i ++)
        {
            // Example: a point at y 5 moves to y -5, and x coordinates stay the same.
            ypoints[i] = -ypoints[i];
        }

        return get;
    }
}
