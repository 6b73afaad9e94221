/*
 * Wraps the source cell's current list in a new IndexedJoin on every call, so the result follows
 * the list as it is at call time.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class SourceListFactory implements Operation2
{
    private ValueCell source;

    SourceListFactory(final ValueCell source) {
        this.source = source;
    }

    public final Object operate() {
        return new IndexedJoin((List) this.source.getValue());
    }
}
