/*
 * Publisher source that returns the scope's scalar cell for the field value definition.
 */
package unnamed;

import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

final class FieldBinder implements PublisherSource {
    public final ValueCell createPublisher(Scope ctx) {
        return ctx.scalarAll(MibDefinitions.FIELD_VALUE);
    }
}
