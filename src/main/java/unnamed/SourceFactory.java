/*
 * Factory that ignores its argument and returns a new CachedDatabase over the stored publisher
 * database, context id and query cell.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class SourceFactory implements Factory {
    private PublisherDatabase publisherDatabase;
    private ContextId contextId;
    private portal.publishers.ValueCell query;

    SourceFactory(PublisherDatabase publisherDatabase, ContextId contextId, portal.publishers.ValueCell query) {
        this.publisherDatabase = publisherDatabase;
        this.contextId = contextId;
        this.query = query;
    }

    public final Object create(Object obj) {
        // Each call creates a new instance; nothing is reused between calls.
        return new CachedDatabase(this.publisherDatabase, this.contextId, this.query);
    }
}
