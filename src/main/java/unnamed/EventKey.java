/*
 * Hashable key made of a type, an event OID and seven further integers. Two keys are equal only
 * when all nine fields match, so it can index hash-based collections.
 */
package unnamed;

import wmt.common.framework.EventOID;

final class EventKey
{

    private final int type;
    private final EventOID eventOid;
    private final int index;
    private final int count;
    private final int offset;
    private final int mask;
    private final int flags;
    private final int channel;
    private final int limit;

    public EventKey(EventTableBuilder builder, int type, EventOID eventOid, int index, int count, int offset, 
            int mask, int flags, int channel, int limit)
    {
        this.type = type;
        this.eventOid = eventOid;
        this.index = index;
        this.count = count;
        this.offset = offset;
        this.mask = mask;
        this.flags = flags;
        this.channel = channel;
        this.limit = limit;
    }

    public final boolean equals(Object obj)
    {
        // The checks run cheapest first: the type, then the OID, then the remaining ints in
        // declaration order.
        if(this == obj)
            return true;
        if(!(obj instanceof EventKey))
            return false;
        EventKey other = (EventKey)obj;
        if(type != other.type)
            return false;
        // Throws NullPointerException if this key's OID is null, so every key needs a non-null
        // OID.
        if(!eventOid.equals(other.eventOid))
            return false;
        if(index != other.index)
            return false;
        if(count != other.count)
            return false;
        if(offset != other.offset)
            return false;
        if(mask != other.mask)
            return false;
        if(flags != other.flags)
            return false;
        if(channel != other.channel)
            return false;
        return limit == other.limit;
    }

    public final int hashCode()
    {
        // Sums the OID's hash and every int field, letting int overflow wrap. Equal keys always
        // give equal sums; for example, index 1 with count 2 sums the same as index 2 with count
        // 1.
        int i = type;
        i += eventOid.hashCode();
        i += index;
        i += count;
        i += offset;
        i += mask;
        i += flags;
        i += channel;
        i += limit;
        return i;
    }
}
