/*
 * Resolves a foreign key lazily: resolve reads the identifier now held in the index cell and asks
 * the given scope for a verified immediate scalar of the query's field at that identifier with a
 * boxed false flag. It then wraps the result in a SourceOperation tied to this loader.
 */
package unnamed;

import portal.publishers.ValueCheck;
import portal.publishers.Checkable;
import portal.publishers.ColumnDecorator;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;

final class HistoryLoader implements FkResolver2 {
    HistoryLoader(final Checkable query, final ValueCell indexSource) {
        this.query = query;
        this.source = indexSource;
    }
    
    public Object resolve(final Scope context) {
        final ValueCheck check = context.verifiedImmediateScalar(ColumnDecorator.asField(this.query), DisplayFlags.box(false), (ObjectIdentifier2)this.source.getValue());
        return PublisherWrapper.wrap(new SourceOperation(this, check));
    }
    
    private Checkable query;
    private ValueCell source;
}
