/*
 * Narrows a map keyed by ConnectableKey to the entries of one context, and re-keys each kept entry
 * by its sub-connectable.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class ContextFilteredMap implements Operation2
{
    ContextFilteredMap(final ValueCell source, final ContextId context)
    {
        this.source = source;
        this.contextId = context;
    }

    public final Object operate()
    {
        final ContextFilteredMap c = this;
        final HashMap result = new HashMap();
        final Map source = (Map)c.source.getValue();

        for (final Iterator i = source.entrySet().iterator(); i.hasNext();)
        {
            final Map.Entry entry = (Map.Entry)i.next();

            final ConnectableKey key = (ConnectableKey)entry.getKey();

            // Contexts are compared by identity, not by equals, so only the very same ContextId
            // instance matches.
            if (key.getContextId() == c.contextId)
            {
                // If two kept keys share a sub-connectable, the entry met later in iteration order
                // overwrites the earlier one.
                result.put(key.getSubConnectable(), entry.getValue());
            }
        }

        return result;
    }


    private ValueCell source;
    private ContextId contextId;
}
