/*
 * Enumeration of three side choices, primaryOnly, secondaryOnly and both, with ordinals 0 to 2,
 * registered in that order with AbstractEnum; the private constructor allows no further instances.
 */
package unnamed;

public final class SideSelection extends AbstractEnum
{
    public static final SideSelection primaryOnly;
    public static final SideSelection secondaryOnly;
    public static final SideSelection both;
    private static final SideSelection[] $VALUES;

    static {
        primaryOnly = new SideSelection("primaryOnly", 0);
        secondaryOnly = new SideSelection("secondaryOnly", 1);
        both = new SideSelection("both", 2);
        final SideSelection[] values = ($VALUES = new SideSelection[] { primaryOnly, secondaryOnly, both }).clone();
        AbstractEnum.registerValues(values, SideSelection.class);
    }

    private SideSelection(final String s, final int n) {
        super(s, n);
    }
}
