/*
 * Publisher source that, for a given scope, builds a BoundListView over the scope's table for the
 * single stored object definition.
 */
package unnamed;

import portal.publishers.BoundListView;
import portal.publishers.ValueCell;
import syviza.definition.ObjectDef;

final class DefinitionBinder implements PublisherSource {
    private ObjectDef definition;

    DefinitionBinder(ObjectDef def) {
        this.definition = def;
    }

    public final ValueCell createPublisher(Scope ctx) {
        return new BoundListView(ctx.tableAll(new ObjectDef[]{this.definition}), this.definition);
    }
}
