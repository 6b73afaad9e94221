package portal.config.ethernet.erps;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;

/**
 * Keeps every row while the condition differs from the inversion flag, and no row otherwise: the
 * condition alone decides, whatever the row holds.
 */
final class FlagPair implements RowFilter {
    private final Boolean condition;
    private final boolean inverted;

    FlagPair(Boolean condition, boolean inverted) {
        this.condition = condition;
        this.inverted = inverted;
    }

    public final boolean applies(final MutableTable row) {
        return condition.booleanValue() != inverted;
    }
}
