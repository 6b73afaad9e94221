package portal.publishers;

/**
 * Publishes the value of a source through an ExtractValueOperation.
 */
public final class ReadOnlyPublisher extends OperationNode {

    public ReadOnlyPublisher(ValueCell source) {
        // The source is passed both as the operation's input and as the node's dependency.
        super(new ExtractValueOperation(source), source);
    }
}
