package unnamed;

/**
 * Tests two values under a column spec.
 */
public interface PairPredicate {
	boolean test(ColumnSpec spec, Object first, Object second);
}
