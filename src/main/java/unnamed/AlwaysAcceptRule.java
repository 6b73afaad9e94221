/*
 * A match predicate that accepts any single row and the no-argument check, but rejects every
 * comparison of two rows.
 */
package unnamed;

import portal.publishers.RowValues;

final class AlwaysAcceptRule implements MatchPredicate {

    AlwaysAcceptRule(NetworkSettingsPanel panel) {
    }

    public final boolean matches(RowValues row) {
        return true;
    }

    public final boolean matches(RowValues row, RowValues other) {
        return false;
    }

    public final boolean matches() {
        return true;
    }
}
