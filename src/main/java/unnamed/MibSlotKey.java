/*
 * Immutable key made of a connection kind and three indices, with equality and hash computed by
 * reflection over those fields.
 */
package unnamed;

final class MibSlotKey implements Expression2
{
    private final ConnectionKind _type;
    private final int _mibIndex;
    private final int _index;
    private final int _slotIndex;

    public MibSlotKey(ConnectionKind type, int mibIndex, int index, int slotIndex)
    {
        this._type = type;
        this._mibIndex = mibIndex;
        this._index = index;
        this._slotIndex = slotIndex;
    }

    @Override
	public boolean equals(Object obj)
    {
        // Compared with a ProtectedChannel, the key is matched against that channel's primary
        // instead of the channel itself.
        if(obj instanceof ProtectedChannel)
        {
            return ReflectionUtils.reflectionEquals(this, ((ProtectedChannel)obj).getPrimary());
        }
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    @Override
	public int hashCode()
    {
        // Any change to the fields changes the hash, since the hash covers all of them.
        return ReflectionUtils.reflectionHashCode(this);
    }
}

// vim: et sw=4 ts=4
