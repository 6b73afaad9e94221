/*
 * Key made of a context id and an owner marker that also carries a value. Equality and hashing use
 * only the id and the owner, so two keys that differ only in value compare equal.
 */
package unnamed;

import wmt.common.framework.ContextId;

public final class ValueKey
{

    public ValueKey(final ContextId contextId, final EmptyMarker ownerMarker, final Object obj)
    {
        key = contextId;
        owner = ownerMarker;
        value = obj;
    }

    public final boolean equals(final Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        final ValueKey other = (ValueKey)obj;
        if (!key.equals(other.key) || !owner.equals(other.owner))
        {
            return false;
        } else
        {
            return true;
        }
    }

    public final int hashCode()
    {
        int i;
        i = key.hashCode();
        // Combines the two hashes as key * 31 + owner, matching the two fields that equals
        // compares; for example, hashes 2 and 5 give 67.
        return i * 31 + owner.hashCode();
    }

    public final ContextId getKey()
    {
        return key;
    }

    public final Object getValue()
    {
        return value;
    }

    public final ValueKey withKey(final ContextId contextId)
    {
        // Keeps the owner and the value and replaces only the context id.
        return new ValueKey(contextId, owner, value);
    }

    private final ContextId key;
    private final Object value;
    private final EmptyMarker owner;
}
