package unnamed;

import java.awt.Polygon;

final class RotatedPolygonFactory
  implements ShapeFactory
{
  
    /**
     * Swaps the arguments, then swaps the x and y arrays of the PLAIN shape, mirroring it across the diagonal:
     * point (2,5) becomes (5,2).
     */
    public final Polygon createPolygon(int width, int height)
    {
        Polygon unrotated;
        unrotated = PLAIN.createPolygon(height, width);
        return new Polygon(unrotated.ypoints, unrotated.xpoints, 
          unrotated.npoints);
    }
}
