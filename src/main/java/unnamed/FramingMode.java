/*
 * Three framing modes with codes 1 to 3 and localized names, described to the enum framework by a
 * registry under a fixed type key.
 */
package unnamed;

public final class FramingMode extends EnumBase {

    public static final FramingMode BASIC = new FramingMode(Strings.FRAMING_BASIC.format(), 1);
    public static final FramingMode ENHANCED = new FramingMode(Strings.FRAMING_ENHANCED.format(), 2);
    public static final FramingMode EXTENDED = new FramingMode(Strings.FRAMING_EXTENDED.format(), 3);

    public static final EnumRegistry framingDescriptor = new EnumRegistry("NcmTdmFraming", FramingMode.class, new EntryFactory7());

    protected FramingMode(final String name, final int code) {
        super(name, code);
    }
}
