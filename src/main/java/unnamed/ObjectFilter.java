package unnamed;

/**
 * Tells whether an object is accepted.
 */
public interface ObjectFilter<T> {
    boolean applies(T obj);
}
