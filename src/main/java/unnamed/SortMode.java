package unnamed;

/**
 * Enumeration of sort modes.
 */
public final class SortMode extends EnumBase {

    /** None */
    public static final SortMode NONE = new SortMode("None", 0);

    public static final SortMode ALPHA = new SortMode(Strings.SORT_ALPHA.format((new String[] {})), 1);

    public static final SortMode NUMERIC = new SortMode(Strings.SORT_NUMERIC.format((new String[] {})), 2);

    /** The distance mode, the first of the two that the settings panel offers. */
    public static final SortMode PRIMARY;

    /** The status mode, the second of the two that the settings panel offers. */
    public static final SortMode SECONDARY;

    /** The mode a settings panel starts with. */
    public static final SortMode DEFAULT;

    /** A registry of known values of the enumeration. */
    public static final EnumRegistry REGISTRY;

    static {
        // Modes 3 and 4 are the two that the settings panel offers.
        PRIMARY = new SortMode(Strings.SORT_DISTANCE.format((new String[] {})), 3);
        SECONDARY = new SortMode(Strings.SORT_STATUS.format((new String[] {})), 4);
        DEFAULT = PRIMARY;
        // Built last, so every mode constructed above already exists when the registry is made.
        REGISTRY = new EnumRegistry(Strings.SORT_MODE.format((new String[] {})), SortMode.class, new ItemFactory4());
    }

    protected SortMode(String s, int i) {
        super(s, i);
    }
}
