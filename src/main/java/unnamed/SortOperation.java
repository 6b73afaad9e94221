package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

/**
 * For the context ids that the source lists, builds each context's publisher with the factory and
 * gives the operation that maps each id to its publisher's value, as a map sorted by context id
 * (its users read it as a SortedMap); a map written back sets each id's publisher.
 */
final class SortOperation implements Operation2 {
    private final ValueCell source;
    private final PublisherSource factory;
    private final Scope scope;

    SortOperation(ValueCell source, PublisherSource factory, Scope scope) {
        this.source = source;
        this.factory = factory;
        this.scope = scope;
    }

    public final Object operate() {
        final Map cells = new TreeMap();
        for (final Iterator it = ((List) this.source.getValue()).iterator(); it.hasNext();) {
            final ContextId id = (ContextId) it.next();
            cells.put(id, this.factory.createPublisher(this.scope.withFramework(id)));
        }
        return new CellMapOperation(cells);
    }
}
