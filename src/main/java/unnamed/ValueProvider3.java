/*
 * Single-method interface that maps an int argument to an object.
 */
package unnamed;

public interface ValueProvider3 {
    Object provide(int i);
}
