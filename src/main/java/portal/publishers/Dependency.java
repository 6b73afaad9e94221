package portal.publishers;

/**
 * A source that an operation depends on: its operands are recomputed when it changes.
 */
public interface Dependency extends Stateful {
}
