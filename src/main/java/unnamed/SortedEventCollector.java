/*
 * Builds a sorted list of the distinct status types behind a table's active alarms. operate maps
 * each row's alarm event identifier through OidSources.oidMap and skips identifiers with no entry.
 * A TreeSet drops repeats and orders the types by their natural ordering, and a new list is built
 * on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.Table;
import wmt.common.framework.EventOID;
import wmt.common.framework.StatusType;

final class SortedEventCollector implements Operation2 {
    SortedEventCollector(final Table source) {
        this.source = source;
    }
    
    public Object operate() {
        final TreeSet sortedEvents = new TreeSet();
        for (int row = 0; row < this.source.size2(); ++row) {
            final OverriddenAlarm oa = (OverriddenAlarm)this.source.getValue(row, ActiveAlarmsTable.rowColumn);
            final EventOID eoid = oa.getEventOID();
            final StatusType eventType = (StatusType)OidSources.oidMap.get(eoid);
            if (eventType != null) {
                sortedEvents.add(eventType);
            }
        }
        return new ArrayList(sortedEvents);
    }
    
    private Table source;
}
