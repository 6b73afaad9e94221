package unnamed;

import portal.publishers.ValueCell;
import syviza.definition.ObjectDef;

/**
 * Publishes every scalar value for the stored key within the given scope.
 */
final class KeyedLookup implements PublisherSource
{
    private ObjectDef key;

    KeyedLookup(ObjectDef param1)
    {
        this.key = param1;
    }

    public final ValueCell createPublisher(Scope param1)
    {
        return param1.scalarAll(key);
    }
}
