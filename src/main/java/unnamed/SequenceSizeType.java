/*
 * Enum-like pair of sequence sizes, SHORT with number 0 and LONG with 1, registered in an
 * EnumRegistry that uses SequenceSizeTypeFactory; fromValue finds the constant for a number
 * through the inherited lookup.
 */
package unnamed;

public final class SequenceSizeType extends EnumBase
{
    public static final SequenceSizeType SHORT =
        new SequenceSizeType(Strings.SEQUENCE_SIZE_SHORT.format(new String[0]), 0);
    public static final SequenceSizeType LONG =
        new SequenceSizeType(Strings.SEQUENCE_SIZE_LONG.format(new String[0]), 1);
    public static final EnumRegistry DESCRIPTOR =
        new EnumRegistry("NcmSquenceSize", SequenceSizeType.class, new SequenceSizeTypeFactory());

    protected SequenceSizeType(final String s, final int n) {
        super(s, n);
    }

    public static SequenceSizeType fromValue(final int n) {
        return (SequenceSizeType) lookup(SequenceSizeType.class, n);
    }
}
