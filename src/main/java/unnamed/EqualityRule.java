package unnamed;

/** Rule to match equal table values using a single column */
final class EqualityRule implements PairPredicate {

    private ColumnSpec expected;

    EqualityRule(final ConfigPanel view, final ColumnSpec expected) { this.expected = expected; }

    /**
     * Only the configured column is compared, with a null-safe equality check; every other column
     * never matches.
     */
    @Override
	public boolean test(ColumnSpec key, Object first, Object second) {
        boolean result;
        if (key == expected) {
            result = Checks.equalsNullSafe(first, second);
        } else {
            result = false;
        }
        return result;
    }
}
