package unnamed;

/**
 * The arrow a connector handle is drawn with, by the side of the host it points to: up for the
 * upper side, mirrored down for the lower side.
 */
public final class ConnectorSide
{
    public static final ShapeFactory UPPER = ShapeFactory.ROUNDED;
    public static final ShapeFactory LOWER = ShapeFactory.PLAIN;

    private ConnectorSide()
    {
    }
}
