package portal.publishers;

/**
 * A source that holds a single value; every value cell is one.
 */
public interface ValueHolder extends Publisher {
}
