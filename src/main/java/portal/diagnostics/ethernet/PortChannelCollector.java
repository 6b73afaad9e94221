/*
 * Builds the list of port groups to show. It walks the port configuration table and keeps rows
 * whose named port is a port and is not flagged protected, and only while the enabled cell holds
 * true. Of those, Y-cable mode ports are gathered into sets keyed by secondary slot. Each set
 * becomes one Y-cable group with the current role, in ascending slot order, and the groups from
 * extraGroups follow them.
 */
package portal.diagnostics.ethernet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import portal.config.ethernet.erps.CePortAndChannelTable;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.CollectionUtils;
import unnamed.PortGroup;
import unnamed.ProtectedChannel;
import unnamed.ProtectionRole;
import unnamed.ShelfSlot;

import syviza.definition.EthernetPortUse;

final class PortChannelCollector implements Operation2 {
    private ValueCell enabled;
    private ValueCell role;
    private ValueCell extraGroups;
    private CePortAndChannelTable.CePortConfigTable table;

    PortChannelCollector( CePortAndChannelTable.CePortConfigTable table, ValueCell enabled, ValueCell role, ValueCell extraGroups ) {
        this.table = table;
        this.enabled = enabled;
        this.role = role;
        this.extraGroups = extraGroups;
    }

    public final Object operate() {
        // A TreeMap without a comparator needs ShelfSlot keys to be mutually comparable, and it
        // yields groups in slot order.
        Map< ShelfSlot, Set<ProtectedChannel> > treemap = new TreeMap();
        for ( int i = 0; i < table.getRowCount(); ++i ) {
            ProtectedChannel channel;
            EthernetPortUse mode;
            // The enabled cell is read on every row. When it holds false no Y-cable group is built
            // and only extraGroups is returned; a null value there throws on unboxing.
            if ( (channel = (ProtectedChannel) table.namedPort().get( i )).isPort() && !(Boolean) table.isProtectedPort().get( i ) && (Boolean) enabled.getValue() ) {
                mode = (EthernetPortUse) table.mode().get( i );
                // Y-cable ports are grouped by their secondary slot
                if ( mode == EthernetPortUse.OPTICAL_Y || mode == EthernetPortUse.ELECTRICAL_Y )
                {
                    ( (Set<ProtectedChannel>) CollectionUtils.putIfAbsent( (Map) treemap, channel.getSecondary(), (Set) new HashSet() ) ).add( channel );
                }
            }
        }
        ArrayList<PortGroup> groups = new ArrayList();
        for ( Iterator<Map.Entry<ShelfSlot, Set<ProtectedChannel>>> iterator = treemap.entrySet().iterator();
              iterator.hasNext(); ) {
            Map.Entry<ShelfSlot, Set<ProtectedChannel>> entry = iterator.next();

            // The role is read at the time operate runs, and every Y-cable group receives that
            // same value.
            groups.add( PortGroup.createYCable( (ProtectionRole) role.getValue(), entry.getKey(), (Collection<ProtectedChannel>) entry.getValue() ) );
        }
        // Extra groups are appended after the Y-cable groups in their own order, without removing
        // duplicates.
        groups.addAll( (Collection<PortGroup>) extraGroups.getValue() );
        return groups;
    }

}
