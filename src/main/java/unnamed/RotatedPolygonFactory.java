package unnamed;

import java.awt.Polygon;

final class RotatedPolygonFactory
  implements ShapeFactory
{
  
    /**
     * Swaps the arguments, then swaps the x and y arrays of the PLAIN shape, mirroring it across the diagonal:
     * point (2,5) becomes (5,2).
     */
    public final Polygon createPolygon(int paramInt1, int paramInt2)
    {
        Polygon localPolygon;
        localPolygon = PLAIN.createPolygon(paramInt2, paramInt1);
        return new Polygon(localPolygon.ypoints, localPolygon.xpoints, 
          localPolygon.npoints);
    }
}
