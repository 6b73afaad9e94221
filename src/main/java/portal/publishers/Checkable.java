package portal.publishers;

/**
 * A column key that can report whether it is satisfied.
 */
public interface Checkable extends Column {
    boolean isSatisfied();
}
