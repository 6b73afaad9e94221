package wmt.common.framework;

/**
 * The line standard a TDM unit supports: NONE when no TDM unit is fitted, otherwise ETSI only or
 * ANSI only. SettingsPanel6 flags a unit limited to one standard when the other is selected.
 */
public final class TdmUnit {
    public static final TdmUnit NONE = new TdmUnit("None");
    public static final TdmUnit ETSI_ONLY = new TdmUnit("ETSI only");
    public static final TdmUnit ANSI_ONLY = new TdmUnit("ANSI only");

    private final String name;

    private TdmUnit(String name) {
        this.name = name;
    }

    /**
     * The unit that a TDM port of the given rate stands for: an ETSI rate is ETSI only, an ANSI
     * rate ANSI only, and any other rate (or none) is NONE.
     */
    public static TdmUnit forRate(TransmissionRate rate) {
        if (rate == null)
            return NONE;
        if (rate.getStandard() == InterfaceStandard.etsi)
            return ETSI_ONLY;
        if (rate.getStandard() == InterfaceStandard.ansi)
            return ANSI_ONLY;
        return NONE;
    }

    public final String toString() {
        return this.name;
    }
}
