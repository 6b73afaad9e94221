package unnamed;

/**
 * The status of a slot: how many of its parts are in use, from none up to seven.
 */
public final class OptionType extends EnumBase implements Labeled {
    public static final OptionType NONE = new OptionType("None", 0);
    public static final OptionType SINGLE = new OptionType("Single", 1);
    public static final OptionType DOUBLE = new OptionType("Double", 2);
    public static final OptionType TRIPLE = new OptionType("Triple", 3);
    public static final OptionType QUAD = new OptionType("Quad", 4);
    public static final OptionType FIVE = new OptionType("Five", 5);
    public static final OptionType SIX = new OptionType("Six", 6);
    public static final OptionType SEVEN = new OptionType("Seven", 7);
    public static final EnumRegistry values = new EnumRegistry("OptionType", OptionType.class, new OptionTypeFactory());

    OptionType(String label, int value) {
        super(label, value);
    }

    /**
     * The slot status with the given code, or null if there is none.
     */
    public static OptionType fromIndex(int index) {
        return (OptionType) EnumBase.lookup(OptionType.class, index);
    }

    public String getText() {
        return getLabel();
    }
}
