/*
 * Resolves a foreign key by reading the identifier now held in the id cell and asking the given
 * scope for the indexed scalar of the query's field under that key, with 4000 as the third
 * argument.
 */
package unnamed;

import portal.publishers.Checkable;
import portal.publishers.ColumnDecorator;
import portal.publishers.ValueCell;

final class TimedLoader implements FkResolver2 {
    TimedLoader(final Checkable query, final ValueCell idSource) {
        this.query = query;
        this.source = idSource;
    }
    
    public Object resolve(final Scope context) {
        final ObjectIdentifier2 id = (ObjectIdentifier2)this.source.getValue();
        return context.indexedScalarForKey(ColumnDecorator.asField(this.query), id, 4000);
    }
    
    private Checkable query;
    private ValueCell source;
}
