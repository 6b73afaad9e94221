/*
 * Filter that applies when the tested value equals the value given at construction.
 */
package portal.publishers;

import unnamed.ObjectFilter;

final class EqualsPredicate implements ObjectFilter {
    private Object expected;

    EqualsPredicate(Object expected) {
        this.expected = expected;
    }

    public final boolean applies(Object value) {
        return value.equals(expected);
    }
}
