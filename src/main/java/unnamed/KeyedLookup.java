/*
 * Publisher source that returns the given scope's scalarAll publisher for the key fixed at
 * construction.
 */
package unnamed;

import portal.publishers.ValueCell;
import syviza.definition.ObjectDef;

final class KeyedLookup implements PublisherSource
{
    private ObjectDef key;

    KeyedLookup(ObjectDef key)
    {
        this.key = key;
    }

    public final ValueCell createPublisher(Scope scope)
    {
        return scope.scalarAll(key);
    }
}
