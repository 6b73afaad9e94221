/*
 * Publisher source that builds the wrapped factory's table for the given scope and wraps it with
 * TableRowsOperator.of.
 */
package unnamed;

import portal.publishers.TableRowsOperator;
import portal.publishers.ValueCell;

final class SourceBinder implements PublisherSource {
    private PublisherFactory4 source;

    SourceBinder(PublisherFactory4 source) {
        this.source = source;
    }

    public final ValueCell createPublisher(Scope ctx) {
        return TableRowsOperator.of(this.source.create(ctx));
    }
}
