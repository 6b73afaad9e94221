/*
 * Defines four edge constants, TOP, BOTTOM, LEFT and RIGHT with ordinals 0 to 3, and registers
 * them as one array with AbstractEnum under Edge.class.
 */
package unnamed;

public final class Edge extends AbstractEnum
{
    public static final Edge  TOP;
    public static final Edge  BOTTOM;
    public static final Edge  LEFT;
    public static final Edge  RIGHT;
    
    private Edge(final String s, final int n) {
        super(s, n);
    }
    
    static {
        TOP = new Edge("TOP", 0);
        BOTTOM = new Edge("BOTTOM", 1);
        LEFT = new Edge("LEFT", 2);
        RIGHT = new Edge("RIGHT", 3);
        // The array order matches the ordinal passed to each constructor.
        final Edge[] array = { Edge.TOP, Edge.BOTTOM, Edge.LEFT, Edge.RIGHT };
        AbstractEnum.register(array, Edge.class);
    }
}
