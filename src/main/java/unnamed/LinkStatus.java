package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

/**
 * The link status of a scope: for each link whose required context is unavailable, the error text
 * to show against it (see LinkStatusOperation).
 */
final class LinkStatus {

    private LinkStatus() {
    }

    static ValueCell forScope(final Scope scope) {
        final ValueCell contexts = PublisherFactory9.createSequenceWithIndex(scope);
        final ValueCell links = PublisherFactory9.createSession(scope);
        return OperationNode.of(new LinkStatusOperation(scope, links, contexts), contexts, links);
    }
}
