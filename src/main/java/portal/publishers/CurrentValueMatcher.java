/*
 * Matches objects equal to the source cell's value, which is read on each test; a null argument
 * throws NullPointerException.
 */
package portal.publishers;

final class CurrentValueMatcher implements Predicate {
    private ValueCell source;

    CurrentValueMatcher(ValueCell source) {
        this.source = source;
    }

    public final boolean test(Object o) {
        return o.equals(this.source.getValue());
    }
}
