package portal.publishers;

/**
 * Adds nothing to CompositePublisher2; its behaviour is all inherited.
 */
public final class StandardCollector extends CompositePublisher2 {
}
