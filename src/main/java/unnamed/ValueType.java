/*
 * Enumeration-style type with two named values, codes 1 and 2, whose display names come from
 * Strings; DEFAULT_TYPE is an EnumRegistry titled with the group label text and built with a
 * RateEnumFactory.
 */
package unnamed;

public final class ValueType extends EnumBase
{
    public static final EnumRegistry DEFAULT_TYPE;
    public static final ValueType    SECOND_TYPE;
    public static final ValueType    THIRD_TYPE;
    
    static {
        // The registry is created before SECOND_TYPE and THIRD_TYPE exist, the reverse of
        // LinkState, which builds its registry after its states.
        final String text = Strings.GROUP_LABEL.text(new String[0]);
        DEFAULT_TYPE = new EnumRegistry(text, ValueType.class, new RateEnumFactory());
        SECOND_TYPE = new ValueType(Strings.SECOND_TYPE_NAME.text(new String[0]), 1);
        THIRD_TYPE = new ValueType(Strings.THIRD_TYPE_NAME.text(new String[0]), 2);
    }
    
    protected ValueType(final String s, final int n) {
        super(s, n);
    }
}
