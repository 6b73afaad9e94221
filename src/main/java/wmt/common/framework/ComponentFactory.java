package wmt.common.framework;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * Creates RingState entries from an id and an index.
 */
final class ComponentFactory extends AbstractEntryFactory
{
    public final EnumBase create(String id, int index)
    {
        // The id and index are passed unchanged to the new RingState.
        return new RingState(id, index);
    }
}
