/*
 * Supplies one key-only query option per object definition, each built from the same context and
 * scope. It also defines value equality over scope, context and the definition array, with a hash
 * code made from those same three, so equal sources hash alike.
 */
package unnamed;

import java.util.Arrays;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

final class KeyedItems
    implements ItemSource
{

    private final ObjectIdentifier2 scope;
    private final ObjectDef descriptors[];
    private final ContextId context;

    public KeyedItems(ContextId contextId, ObjectDef objectDefs[], ObjectIdentifier2 scopeId)
    {
        context = contextId;
        descriptors = objectDefs;
        scope = scopeId;
    }

    public final QueryOptions[] getItems()
    {
        QueryOptions items[] = new QueryOptions[descriptors.length];
        for(int i = 0; i < descriptors.length; i++)
        {
            ObjectDef descriptor = descriptors[i];
            // Entries keep the order of the descriptors array.
            items[i] = ValueKey2.createKeyOnly(context, descriptor, scope);
        }

        return items;
    }

    public final boolean equals(Object obj)
    {
        boolean equal;
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        KeyedItems other = (KeyedItems)obj;
        // scope may be null on either side; context is compared directly and must not be null.
        if(!Checks.equalsNullSafe(scope, other.scope))
            return false;
        if(!context.equals(other.context))
            return false;
        // Arrays.equals compares the definitions element by element, in order.
        if(!Arrays.equals(descriptors, other.descriptors))
            return false;
        else
            equal = true;
        return equal;
    }

    public final int hashCode()
    {
        // A null scope contributes 0; each definition and then the context are folded in with the
        // factor 31.
        int i = scope != null ? scope.hashCode() : 0;
        for(int j = 0; j < descriptors.length; j++)
            i = i * 31 + descriptors[j].hashCode();

        i = i * 31 + context.hashCode();
        return i;
    }
}
