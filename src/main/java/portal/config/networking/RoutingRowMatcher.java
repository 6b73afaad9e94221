package portal.config.networking;

import portal.publishers.RowValues;

import unnamed.MatchPredicate;

/**
 * Keeps the selection of the routing settings table: two rows match when they stand for the same
 * context (the context column of RoutingTableModel). No single row is accepted on its own.
 */
final class RoutingRowMatcher implements MatchPredicate
{
    RoutingRowMatcher(final RoutingSettingsPanel panel) {
    }

    @Override
    public final boolean matches() {
        return true;
    }

    @Override
    public final boolean matches(final RowValues rowValues, final RowValues rowValues2) {
        final Object context = rowValues.getValue2(RoutingTableModel.ipColumn);
        return context != null && context.equals(rowValues2.getValue2(RoutingTableModel.ipColumn));
    }

    @Override
    public final boolean matches(final RowValues rowValues) {
        return false;
    }
}
