/*
 * Flattens the port groups held in a value cell into a list ordered by group id. The walk goes
 * depth-first through each group's children. It keeps only groups that pass the two type checks in
 * collectGroups.
 */
package portal.diagnostics.ethernet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.NumberUtil;
import unnamed.PortGroup;

final class AricentGroupCollector implements Operation2 {
    private ValueCell groups;

    AricentGroupCollector( ValueCell groups ) {
        this.groups = groups;
    }

    /**
     * A group that fails both checks is dropped together with all of its children, even children
     * that would pass. If two groups share an id, the one visited last is the one kept.
     */
    private void collectGroups( PortGroup group, Map<Integer, PortGroup> map ) {
        if ( group.isAricentGroup() || group.isL1LA() ) {
            map.put( NumberUtil.boxInt( group.getGroupId() ), group );
            Iterator<PortGroup> iterator = ( (SortedSet<PortGroup>) group.getGroups() ).iterator();
            while ( iterator.hasNext() ) {
                PortGroup child = iterator.next();
                collectGroups( child, map );
            }
        }
    }

    public final Object operate() {
        // The TreeMap orders the result by ascending id, so groups found with ids 7, 2 and 5 come
        // out as [2, 5, 7].
        Map<Integer, PortGroup> groupsById = new TreeMap();
        Iterator<PortGroup> iterator = ( (SortedSet<PortGroup>) groups.getValue() ).iterator();
        while ( iterator.hasNext() ) {
            PortGroup group = iterator.next();
            collectGroups( group, groupsById );
        }
        return new ArrayList( groupsById.values() );
    }

}
