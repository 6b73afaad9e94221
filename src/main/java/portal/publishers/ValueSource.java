package portal.publishers;

/**
 * A source of a value that listeners can join and leave; every Stateful source is one.
 */
public interface ValueSource extends Source {
}
