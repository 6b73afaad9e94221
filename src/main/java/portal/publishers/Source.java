package portal.publishers;

/**
 * A source that listeners can join and leave; every Stateful source is one.
 */
public interface Source extends Subscribable {
}
