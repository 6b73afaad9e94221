/*
 * Tests a row index by reading the source's column value at that row and passing it to a
 * predicate.
 */
package portal.publishers;

import unnamed.ObjectFilter;

final class OperandMatcher implements ObjectFilter {
    private static boolean checksEnabled;
    private Predicate matcher;
    private Stateful operand;
    private PublishedTableColumn source;

    static {
        // The flag comes from PublishedTableColumn, not from this class, and holds the negation of
        // its desiredAssertionStatus.
        checksEnabled = !PublishedTableColumn.class.desiredAssertionStatus();
    }

    OperandMatcher(PublishedTableColumn source, Predicate matcher, Stateful operand) {
        this.source = source;
        this.matcher = matcher;
        this.operand = operand;
    }

    public final boolean applies(Object o) {
        Integer integer = (Integer) o;
        Object value;
        // A null cell throws AssertionError when assertions are enabled for PublishedTableColumn;
        // otherwise it never matches.
        if ((value = this.source.table.getValue(integer.intValue(), this.source.column)) == null) {
            if (!checksEnabled) {
                throw new AssertionError();
            }
            return false;
        }
        return this.matcher.test(value);
    }
}
