/*
 * Enumeration of link aggregation modes, each recording whether the master role and the slave role
 * are allowed. The static block creates four modes with ordinals 0 to 3, and only then builds the
 * layerOneCapability registry from the class.
 */
package unnamed;

public final class LinkAggregationMode extends EnumBase  {

    public static final LinkAggregationMode notAvailable;

    private final boolean masterAllowed;

    private final boolean slaveAllowed;

    public static final EnumRegistry layerOneCapability;

    static {
        // This constructor takes the ordinal before the name, the reverse of the order EnumBase's
        // constructor receives them.
        notAvailable = new LinkAggregationMode(0, "NOT_AVAILABLE", false, false);
        new LinkAggregationMode(1, Strings.LINK_AGGREGATION_MASTER_AND_SLAVE.format(new String[0]), true, true);
        new LinkAggregationMode(2, "SLAVE_ONLY", false, true);
        new LinkAggregationMode(3, "MASTER_ONLY", true, false);
        layerOneCapability = new EnumRegistry(
                "layerOneLinkAggregationModeCapability",
                LinkAggregationMode.class,
                new ElementFactory());
    }

    public LinkAggregationMode(int ordinal, String s, boolean masterAllowed, boolean slaveAllowed) {
        super(s, ordinal);
        this.masterAllowed = masterAllowed;
        this.slaveAllowed = slaveAllowed;
    }

    /**
     * Element types without a category never allow a mode. Special types read slaveAllowed and
     * other types read masterAllowed, so SLAVE_ONLY is available on a special type but not on an
     * ordinary one.
     */
    public final boolean isAvailable(ElementType elementType) {
        if (elementType.hasCategory()) {
            if (elementType.isSpecial()) {
                return slaveAllowed;
            } else {
                return masterAllowed;
            }
        } else {
            return false;
        }
    }
}
