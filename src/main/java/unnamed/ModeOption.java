/*
 * Enumerated mode option with four predefined values, codes 0 to 3, whose names are formatted with
 * no arguments from the Strings constants. fromCode looks an option up by code through the base
 * class. SETTING_TYPE, a registry for this class built with a ModeOptionFactory, is declared
 * first, so it is initialized before the options in textual order.
 */
package unnamed;

public final class ModeOption extends EnumBase {
    public final static EnumRegistry SETTING_TYPE = new EnumRegistry(Strings.MODE_OPTION_SETTING.format(new String[0]), ModeOption.class, new ModeOptionFactory());

    public final static ModeOption FIRST_OPTION = new ModeOption(Strings.MODE_OPTION_FIRST.format(new String[0]), 0, (byte) 0);
    public final static ModeOption SECOND_OPTION = new ModeOption(Strings.MODE_OPTION_SECOND.format(new String[0]), 1, (byte) 0);
    public final static ModeOption THIRD_OPTION = new ModeOption(Strings.MODE_OPTION_THIRD.format(new String[0]), 2, (byte) 0);
    public final static ModeOption FOURTH_OPTION = new ModeOption(Strings.MODE_OPTION_FOURTH.format(new String[0]), 3, (byte) 0);

    public static ModeOption fromCode(int code) {
        return (ModeOption) lookup(ModeOption.class, code);
    }

    /**
     * The byte parameter only tells this private constructor apart from the package one; its value
     * is ignored.
     */
    private ModeOption(String name, int value, byte unused) {
        super(name, value);
    }

    ModeOption(String name, int value) {
        this(name, value, (byte) 0);
    }
}
