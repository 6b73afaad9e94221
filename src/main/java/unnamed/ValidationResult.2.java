package unnamed;

/**
 * Port types with an ordinal and supported flag; only constants held in fields are reachable here.
 */
public final class ValidationResult extends NamedEnumBase {
    public static final SpeedOption typeSpec = new SpeedOption(Messages.portTypeLabel.format(new String[0]), ValidationResult.class, new EnumValueResolver());

    public static final ValidationResult UNKNOWN;
    public static final ValidationResult ELECTRICAL;
    public static final ValidationResult ELECTRICAL_SECONDARY;
    private static ValidationResult OPTICAL_LX;
    private static ValidationResult OPTICAL_LH;
    private static ValidationResult OPTICAL_SX;
    private static ValidationResult OPTICAL_ZX;
    public static final ValidationResult RADIO_TRANSPORT;
    public static final ValidationResult PROTECTION;
    public static final ValidationResult NOT_APPLICABLE;
    private final boolean supported;

    public ValidationResult(String name, int ordinal, boolean isSupported) {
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
            return new PortDuplexSpeed[] { PortDuplexSpeed.AUTO, PortDuplexSpeed.FULL_1000 };
        if (equals(ELECTRICAL_SECONDARY))
            return new PortDuplexSpeed[] { PortDuplexSpeed.AUTO, PortDuplexSpeed.FULL_100, PortDuplexSpeed.HALF_100, PortDuplexSpeed.FULL_10, PortDuplexSpeed.HALF_10 };
        return new PortDuplexSpeed[] { PortDuplexSpeed.AUTO, PortDuplexSpeed.FULL_100, PortDuplexSpeed.HALF_100, PortDuplexSpeed.FULL_10, PortDuplexSpeed.HALF_10 };
    }

    public final boolean isOptical() {
        return this == OPTICAL_LH || this == OPTICAL_LX || this == OPTICAL_SX || this == OPTICAL_ZX;
    }

    public final boolean isOpticalOrNotApplicable() {
        return isOptical() || this == NOT_APPLICABLE;
    }

    static {
        UNKNOWN = new ValidationResult("Unknown", 0, true);
        ELECTRICAL = new ValidationResult("Electrical", 1, true);
        // Several types share the name "Electrical" and differ only in ordinal.
        ELECTRICAL_SECONDARY = new ValidationResult("Electrical", 2, true);
        new ValidationResult("Electrical", 3, true);
        OPTICAL_LX = new ValidationResult("Optical-LX", 4, true);
        OPTICAL_LH = new ValidationResult("Optical-LH", 5, true);
        // Ordinals are not in declaration order; the optical SX and ZX types use 15 and 16.
        OPTICAL_SX = new ValidationResult("Optical-SX", 15, true);
        OPTICAL_ZX = new ValidationResult("Optical-ZX", 16, true);
        RADIO_TRANSPORT = new ValidationResult("Radio Transport", 6, true);
        new ValidationResult("Unavailable", 7, false);
        PROTECTION = new ValidationResult("Protection", 8, true);
        new ValidationResult("NMS", 9, false);

        new ValidationResult("Giga", 10, true);
        new ValidationResult("Flx Lnk", 11, true);
        new ValidationResult("TC Giga", 12, true);
        new ValidationResult("TC Flx Lnk", 13, true);

        NOT_APPLICABLE = new ValidationResult("N/A", 14, true);
    }
}
