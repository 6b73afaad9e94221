package unnamed;

import portal.publishers.RowValues;

/**
 * Row tests taking zero, one or two rows.
 */
public abstract interface MatchPredicate {
    public abstract boolean matches();

    public abstract boolean matches(RowValues paramRowValues);

    public abstract boolean matches(RowValues paramRowValues1, RowValues paramRowValues2);
}
