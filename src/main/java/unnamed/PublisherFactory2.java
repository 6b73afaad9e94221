/*
 * Creates publishers for a scope by delegating to OperandSet.createPublisherFor, holding no state
 * of its own.
 */
package unnamed;

public final class PublisherFactory2 implements PublisherSource {
    public final portal.publishers.ValueCell createPublisher(Scope facCtx) {
        return OperandSet.createPublisherFor(facCtx);
    }
}
