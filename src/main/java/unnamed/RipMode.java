package unnamed;

/**
 * Whether an IP interface runs RIP.
 */
public final class RipMode extends EnumBase {
    public static final RipMode DISABLED = new RipMode("Disabled", 0);
    public static final RipMode ENABLED = new RipMode("Enabled", 1);
    /** The value that turns RIP off. */
    public static final RipMode OFF = DISABLED;
    public static final EnumRegistry TYPE = new EnumRegistry("RipMode", RipMode.class, new RipModeFactory());
    /** Reads the mode from the terminal's code. */
    public static final EnumRegistry CODEC = TYPE;

    RipMode(String label, int value) {
        super(label, value);
    }

    /** The code the terminal uses for the mode. */
    public final int encodedValue() {
        return getCode();
    }
}
