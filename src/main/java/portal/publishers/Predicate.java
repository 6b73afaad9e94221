/*
 * Tests one value and returns whether it passes.
 */
package portal.publishers;

public interface Predicate {
    boolean test(Object value);
}
