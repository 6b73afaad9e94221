package unnamed;

/** Groups an operation with the publishers it depends on. */
final class CombinedPublisher
        extends portal.publishers.OperationNode {
    /**
     * The first argument is not kept.
     */
    CombinedPublisher(ModuleTablePanel v,
            portal.publishers.Operation2 c, portal.publishers.Stateful... xs) {
        super(c, xs);
    }
}
