package wmt.common.app;

/**
 * The capabilities granted to this session. Nothing in the code grants one, so every check
 * refuses.
 */
public final class Capabilities {
    private Capabilities() {
    }

    public static boolean isEnabled(final Capability capability) {
        return false;
    }
}
