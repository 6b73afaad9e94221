package wmt.common.framework;

import unnamed.Decimal;

/**
 * Constants shared by the framework's published values.
 */
public final class FrameworkConstants {

    /**
     * The value a count takes while its cell has none: zero, as a Decimal so that sums of counts
     * can take it.
     */
    public static final Decimal DEFAULT_VALUE = new Decimal(0.0D);

    private FrameworkConstants() {
    }
}
