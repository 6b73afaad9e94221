package unnamed;

import java.awt.Polygon;

public interface ShapeFactory
{
/**
 * Shared stateless instances; the constant names do not need to match the implementing class
 * names.
 */
public static final ShapeFactory ROUNDED = (new IndicatorPolygon( ));
public static final ShapeFactory PLAIN = (new VerticallyFlippedPolygon( ));
public static final ShapeFactory ARROW = (new TransposedPolygon( ));
public static final ShapeFactory DIAMOND = (new RotatedPolygonFactory( ));



public Polygon createPolygon( final int width, final int height );
}
