/*
 * Match test over zero, one or two rows of values.
 */
package unnamed;

import portal.publishers.RowValues;

public abstract interface MatchPredicate {
    public abstract boolean matches();

    public abstract boolean matches(RowValues row);

    public abstract boolean matches(RowValues first, RowValues second);
}
