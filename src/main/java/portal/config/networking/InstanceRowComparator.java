/*
 * Treats two trap destination rows as the same row when their instance identifiers, read through
 * the panel's columns, are equal.
 */
package portal.config.networking;

import portal.publishers.RowValues;

import unnamed.MatchPredicate;
import unnamed.ObjectIdentifier2;

final class InstanceRowComparator implements MatchPredicate
{
    private TrapDestinationsPanel panel;

    InstanceRowComparator(final TrapDestinationsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean matches() {
        // Always true. The single-row form below is always false, so only the two-row form
        // compares anything.
        return true;
    }

    @Override
    public final boolean matches(final RowValues rowValues, final RowValues rowValues2) {
        return ((ObjectIdentifier2)rowValues.getValue2(this.panel.columns.instance())).equals(rowValues2.getValue2(this.panel.columns.instance()));
    }

    @Override
    public final boolean matches(final RowValues rowValues) {
        return false;
    }
}
