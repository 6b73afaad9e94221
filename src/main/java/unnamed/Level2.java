/*
 * Enumeration of three levels with ordinals 0 to 2, registered with an EnumRegistry that uses
 * EntryFactory4. fromOrdinal looks an instance up by ordinal, and only the second and third levels
 * are offered as visible choices.
 */
package unnamed;

public final class Level2 extends EnumBase {
    public static final Level2 FIRST = new Level2(Strings.Sx.a(new String[0]), 0);
    public static final Level2 SECOND = new Level2(Strings.SL.a(new String[0]), 1);
    public static final Level2 THIRD = new Level2(Strings.Sy.a(new String[0]), 2);
    public static final EnumRegistry CONVERTER;

    static {
        CONVERTER = new EnumRegistry(Strings.adZ.a(new String[0]),
            Level2.class, new EntryFactory4());
    }

    protected Level2(String name, int ordinal) {
        super(name, ordinal);
    }

    public static Level2 fromOrdinal(int ordinal) {
        return (Level2) lookup(Level2.class, ordinal);
    }

    public static Object[] getVisibleValues() {
        return new Object[]{SECOND, THIRD};
    }
}
