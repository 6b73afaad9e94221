/*
 * Builds a ProtectionFilter from a map of context IDs to Boolean flags. A false flag stays false;
 * a true flag stays true only if the child's protection info has no selection, or the ID is a slot
 * and the selection is the debug level.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class MapFilterOp
    implements portal.publishers.Operation2
{
 private portal.publishers.Publisher flagsSource;
    private SlotProtectionManager alarmSource;

    MapFilterOp(portal.publishers.Publisher flags, SlotProtectionManager alarmStateSource)
    {
        flagsSource = flags;
        alarmSource = alarmStateSource;
    }

    public final Object operate()
    {
        Map map = new HashMap();
        Iterator iterator = ((Map)flagsSource.getValue()).keySet().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            wmt.common.framework.ContextId contextId = (wmt.common.framework.ContextId)iterator.next();
            boolean kept = ((Boolean)((Map)flagsSource.getValue()).get(contextId)).booleanValue();
            if(kept)
            {
                ProtectionInfo protection;
                 // Example: a slot with a debug selection stays true, while a non-slot with any
                 // selection becomes false.
                 kept = !((protection = alarmSource.getProtectionInfoByChild2(contextId)).hasSelection()) || contextId.isSlot() && protection.getSelection() == wmt.common.framework.MessageLevel.debug;
            }
            map.put(contextId, DisplayFlags.box(kept));
        } while(true);
        return new ProtectionFilter(map);
    }
}
