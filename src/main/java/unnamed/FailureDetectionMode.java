package unnamed;

/**
 * How a channel detects failures: not at all, rapidly, or rapidly with protection.
 */
public final class FailureDetectionMode extends EnumBase {
    public static final FailureDetectionMode NONE = new FailureDetectionMode("None", 0);
    public static final FailureDetectionMode RAPID = new FailureDetectionMode("Rapid", 1);
    public static final FailureDetectionMode RAPID_PROTECTED =
        new FailureDetectionMode("Rapid Protected", 2);
    public static final EnumRegistry typeRegistry =
        new EnumRegistry("FailureDetectionMode", FailureDetectionMode.class,
            new FailureDetectionModeFactory());

    FailureDetectionMode(String name, int code) {
        super(name, code);
    }
}
