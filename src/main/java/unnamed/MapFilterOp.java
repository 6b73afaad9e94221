package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class MapFilterOp
    implements portal.publishers.Operation2
{
 private portal.publishers.Publisher source0;
    private SlotProtectionManager alarmSource;

    MapFilterOp(portal.publishers.Publisher publisher, SlotProtectionManager alarmStateSource)
    {
        source0 = publisher;
        alarmSource = alarmStateSource;
    }

    public final Object operate()
    {
        Map map = new HashMap();
        Iterator iterator = ((Map)source0.getValue()).keySet().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            wmt.common.framework.ContextId contextid = (wmt.common.framework.ContextId)iterator.next();
            // Each map value must be a non-null Boolean.
            boolean flag = ((Boolean)((Map)source0.getValue()).get(contextid)).booleanValue();
            // A true entry stays true only if the child has protection info, or if it is a slot
            // whose selection is debug. A false entry stays false.
            if(flag)
            {
                ProtectionInfo alarmstateinstance;
                 flag = !((alarmstateinstance = alarmSource.getProtectionInfoByChild2(contextid)).hasSelection()) || contextid.isSlot() && alarmstateinstance.getSelection() == wmt.common.framework.MessageLevel.debug;
            }
            map.put(contextid, DisplayFlags.box(flag));
        } while(true);
        return new ProtectionFilter(map);
    }
}
