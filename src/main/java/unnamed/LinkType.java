package unnamed;

/**
 * Port types with an ordinal and supported flag; only constants held in fields are reachable here.
 */
public final class LinkType extends NamedEnumBase {
    public static final EnumRegistry typeSpec = new EnumRegistry(Messages.portTypeLabel.format(new String[0]), LinkType.class, new EnumValueResolver());

    public static final LinkType UNKNOWN;
    public static final LinkType ELECTRICAL;
    public static final LinkType ELECTRICAL_SECONDARY;
    private static LinkType OPTICAL_LX;
    private static LinkType OPTICAL_LH;
    private static LinkType OPTICAL_SX;
    private static LinkType OPTICAL_ZX;
    public static final LinkType RADIO_TRANSPORT;
    public static final LinkType PROTECTION;
    public static final LinkType NOT_APPLICABLE;
    private final boolean supported;

    public LinkType(String name, int ordinal, boolean isSupported) {
        super(name, ordinal);
        supported = isSupported;
    }

    public final boolean isSupported() {
        return supported;
    }

    public final PortDuplexSpeed[] getAllowedModes() {
        // Electrical and the optical types allow auto or 1000 full duplex; every other type allows
        // auto plus 100 and 10 at full or half duplex.
        if (equals(ELECTRICAL) || equals(OPTICAL_LH) || equals(OPTICAL_LX) || equals(OPTICAL_SX) || equals(OPTICAL_ZX))
            return new PortDuplexSpeed[] { PortDuplexSpeed.AUTO_DEFAULT, PortDuplexSpeed.FULL_HIGH };
        if (equals(ELECTRICAL_SECONDARY))
            return new PortDuplexSpeed[] { PortDuplexSpeed.AUTO_DEFAULT, PortDuplexSpeed.FULL_LOW, PortDuplexSpeed.HALF_LOW, PortDuplexSpeed.FULL_LOWEST, PortDuplexSpeed.HALF_LOWEST };
        return new PortDuplexSpeed[] { PortDuplexSpeed.AUTO_DEFAULT, PortDuplexSpeed.FULL_LOW, PortDuplexSpeed.HALF_LOW, PortDuplexSpeed.FULL_LOWEST, PortDuplexSpeed.HALF_LOWEST };
    }

    public final boolean isOptical() {
        return this == OPTICAL_LH || this == OPTICAL_LX || this == OPTICAL_SX || this == OPTICAL_ZX;
    }

    public final boolean isOpticalOrNotApplicable() {
        return isOptical() || this == NOT_APPLICABLE;
    }

    static {
        UNKNOWN = new LinkType("Unknown", 0, true);
        ELECTRICAL = new LinkType("Electrical", 1, true);
        // Several types share the name "Electrical" and differ only in ordinal.
        ELECTRICAL_SECONDARY = new LinkType("Electrical", 2, true);
        new LinkType("Electrical", 3, true);
        OPTICAL_LX = new LinkType("Optical-LX", 4, true);
        OPTICAL_LH = new LinkType("Optical-LH", 5, true);
        // Ordinals are not in declaration order; the optical SX and ZX types use 15 and 16.
        OPTICAL_SX = new LinkType("Optical-SX", 15, true);
        OPTICAL_ZX = new LinkType("Optical-ZX", 16, true);
        RADIO_TRANSPORT = new LinkType("Radio Transport", 6, true);
        new LinkType("Unavailable", 7, false);
        PROTECTION = new LinkType("Protection", 8, true);
        new LinkType("NMS", 9, false);

        new LinkType("Giga", 10, true);
        new LinkType("Flx Lnk", 11, true);
        new LinkType("TC Giga", 12, true);
        new LinkType("TC Flx Lnk", 13, true);

        NOT_APPLICABLE = new LinkType("N/A", 14, true);
    }
}
