/*
 * Enumeration of priority levels, each with a display name, ordinal and rank. The static block
 * builds the registry first. It then creates three levels with ordinals 0 to 2 and ranks 0, 1 and
 * 6, keeping the first as defaultLevel.
 */
package unnamed;

public final class PriorityLevel extends EnumBase {

    public static final EnumRegistry descriptor;

    public static final PriorityLevel defaultLevel;

    private final int rank;

    private static boolean assertionsDisabled;

    static {
        // After the negation, assertionsDisabled is true when assertions are off for this class.
        // The constructor checks therefore run only with assertions enabled.
        assertionsDisabled = PriorityLevel.class.desiredAssertionStatus();
        assertionsDisabled = !assertionsDisabled;
        descriptor = new EnumRegistry(
                Strings.PRIORITY_LEVEL_REGISTRY.format(new String[0]),
                PriorityLevel.class,
                new DefaultNodeFactory());
        defaultLevel = new PriorityLevel(Strings.PRIORITY_RANK_0.format(new String[0]), 0, 0, (byte) 0);
        new PriorityLevel(Strings.PRIORITY_RANK_1.format(new String[0]), 1, 1, (byte) 0);
        new PriorityLevel(Strings.PRIORITY_RANK_6.format(new String[0]), 2, 6, (byte) 0);
    }

    private PriorityLevel(String name, int ordinal, int rank, byte unused) {
        super(name, ordinal);
        this.rank = rank;
        // With assertions on, a null name or a negative ordinal throws AssertionError, but only
        // after the super call has already run.
        if (!assertionsDisabled && name == null) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && ordinal < 0) {
            throw new AssertionError();
        }
    }

    public final int getRank() {
        return rank;
    }

    // the given rank is not used; such levels get rank 0
    PriorityLevel(String name, int ordinal, int ignoredRank) {
        this(name, ordinal, 0, (byte) 0);
    }
}
