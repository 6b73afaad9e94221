/*
 * Encodes a set of enum values as a bit field in the octet-string slot. Each member's value minus
 * one becomes an index, the domain definition supplies the total bit count, and
 * BinaryCodec.packBits turns the indexes into the stored bytes.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

final
class IndexSetWriter extends OctetString
{

    public final void setValue(Object inSet)
    {
        Set set = (Set)inSet;

        // Collect the zero-based ordinals of the set's members

        int totalBits = sizeSource.getSize();

        int[] indexes = new int[set.size()];

        int index = 0;

        for(Iterator iter = set.iterator(); iter.hasNext(); index++)
        {
            EnumBase _base = (EnumBase)iter.next();
            int enumID = _base.getValue();
            // Values are shifted down by one: a set holding values 1 and 3 yields indexes 0 and 2.
            indexes[index] = (enumID - 1);
        }

        // Pack the index set into bytes and store them

        byte[] bytes = BinaryCodec.packBits(indexes, totalBits);

        rejectBytes( bytes);
    }

    IndexSetWriter(SlotContext outer, syviza.definition.ObjectDef slot, ObjectIdentifier2 id, syviza.definition.ObjectDef domain)
    {
        super(outer, slot, id);

        sizeSource = domain;
    }

    private syviza.definition.ObjectDef sizeSource;
}
