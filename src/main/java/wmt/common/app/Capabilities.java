package wmt.common.app;

import java.util.HashSet;
import java.util.Set;

/**
 * The capabilities granted to this session. Nothing is granted by default, so every check
 * refuses until the capability has been granted.
 */
public final class Capabilities {
    private static final Set granted = new HashSet();

    private Capabilities() {
    }

    public static synchronized boolean isEnabled(final Capability capability) {
        return granted.contains(capability);
    }
}
