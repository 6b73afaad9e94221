package unnamed;

/**
 * The side of a host a connector handle is drawn on.
 */
public final class ConnectorSide
{
    public static final ConnectorSide UPPER = new ConnectorSide("upper");
    public static final ConnectorSide LOWER = new ConnectorSide("lower");

    private final String name;

    private ConnectorSide(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}
