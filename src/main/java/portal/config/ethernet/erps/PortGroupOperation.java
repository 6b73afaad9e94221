package portal.config.ethernet.erps;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Builds the factory that makes the port group of a port collection, from the current group
 * numbering (group number to its ports), the L1LA ports, the group names and the port names.
 */
final class PortGroupOperation implements Operation2
{
    private final ValueCell groupIndex;
    private final ValueCell l1laPorts;
    private final ValueCell groupNames;
    private final ValueCell portNames;

    PortGroupOperation(ValueCell groupIndex, ValueCell l1laPorts, ValueCell groupNames, ValueCell portNames)
    {
        this.groupIndex = groupIndex;
        this.l1laPorts = l1laPorts;
        this.groupNames = groupNames;
        this.portNames = portNames;
    }

    /**
     * The factory looks groups up by their sorted port set, so the numbering is turned around:
     * each group's port set maps to its group number.
     */
    public final Object operate()
    {
        HashMap portsToGroup = new HashMap();
        for (Iterator it = ((Map) groupIndex.getValue()).entrySet().iterator(); it.hasNext();)
        {
            Map.Entry entry = (Map.Entry) it.next();
            portsToGroup.put(new TreeSet((SortedSet) entry.getValue()), entry.getKey());
        }
        return new GroupFactory((SortedSet) l1laPorts.getValue(), portsToGroup, (Map) groupNames.getValue(), (Map) portNames.getValue());
    }
}
