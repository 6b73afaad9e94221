/*
 * Computes the context pairs that are still offered to this context. It gathers the contexts used
 * by other parent entries and builds pairs from this context's enabled children. It then drops
 * every pair that touches a used context and appends the (INVALID, INVALID) pair. The position
 * comparator sets the order of the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class RangeSetOperation implements Operation2
{

    RangeSetOperation(SettingsPanel2 panel, ValueCell parents, ContextId protection, ValueCell protected1, SlotProtectionManager resolver)
    {
        parentContentMap = parents;
        self = protection;
        selfContentMap = protected1;
        this.resolver = resolver;
    }

    public final Object operate()
    {
        // The candidates hold both ends of every other entry's pair; this context's own entry is
        // skipped, so its current pair is not counted as used.
        TreeSet candidates = new TreeSet(); 
        for(Iterator iterator = ((SortedMap)parentContentMap.getValue()).entrySet().iterator(); iterator.hasNext();)
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            if(!self.equals(entry.getKey()))
            {
                candidates.add(((Pair)entry.getValue())._x);
                candidates.add(((Pair)entry.getValue())._y);
            }
        }
        
        TreeSet result = new TreeSet(new PositionComparator(this)); 
        for(Iterator iterator = ((SortedMap)selfContentMap.getValue()).entrySet().iterator(); iterator.hasNext();)
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            if(((Boolean)entry.getValue()).booleanValue())
            {
                // A child with no selection offers itself paired with INVALID in both orders.
                // Otherwise its parent and root are offered as a pair in both orders, but only
                // when both are keys of this context's map.
                ProtectionInfo protection = resolver.getProtectionInfoByChild2((ContextId)entry.getKey());
                if(!protection.hasSelection())
                {
                    result.add(Pair.create(entry.getKey(), ContextId.INVALID));
                    result.add(Pair.create(ContextId.INVALID, entry.getKey()));
                    continue;
                }
                if(((SortedMap)selfContentMap.getValue()).containsKey(protection.getParentContext()) && ((SortedMap)selfContentMap.getValue()).containsKey(protection.getRootContext()))
                {
                    result.add(Pair.create(protection.getParentContext(), protection.getRootContext()));
                    result.add(Pair.create(protection.getRootContext(), protection.getParentContext()));
                }
            }
        }

        // INVALID is removed first, so a pair is not dropped for its INVALID end; for example, (c,
        // INVALID) stays unless c is used elsewhere.
        candidates.remove(ContextId.INVALID);
        // drop pairs that touch a context already used by another parent entry
        Pair p;
        for(Iterator i = result.iterator(); i.hasNext();)
        {
            p = (Pair)i.next();
            if(!candidates.contains(p._x) && !candidates.contains(p._y))
                continue;
            i.remove();
        }

        // The empty pair is added after filtering, so the result always contains it.
        result.add(Pair.create(ContextId.INVALID, ContextId.INVALID));
        return new ArrayList(result);
    }

    private ValueCell parentContentMap;

    private ContextId self;

    private ValueCell selfContentMap;

    private SlotProtectionManager resolver;
}
