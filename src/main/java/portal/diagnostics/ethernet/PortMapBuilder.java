/*
 * Returns a copy of the ports map and leaves the source map untouched. Whenever the group list is
 * non-empty, it adds channels 5 and 6 under the current role, each mapped to
 * DisplayFlags.box(true). Keys equal to those channels that are already present are overwritten.
 */
package portal.diagnostics.ethernet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.DisplayFlags;
import unnamed.ProtectedChannel;
import unnamed.ProtectionRole;
import unnamed.ShelfSlot;

final class PortMapBuilder implements Operation2 {
    private ValueCell portsPublisher;
    private ValueCell groupsPublisher;
    private ValueCell rolePublisher;

    PortMapBuilder( ValueCell portsPublisher, ValueCell groupsPublisher, ValueCell rolePublisher ) {
        this.portsPublisher = portsPublisher;
        this.groupsPublisher = groupsPublisher;
        this.rolePublisher = rolePublisher;
    }

    public final Object operate() {
        // A HashMap copy has no defined iteration order.
        Map ports = new HashMap( (Map)portsPublisher.getValue() );
        if ( ( (List)groupsPublisher.getValue() ).size() > 0 ) {
            ports.put( ProtectedChannel.of( (ProtectionRole)rolePublisher.getValue(), ShelfSlot.getChannel( 5 ) ), DisplayFlags.box( true ) );
            ports.put( ProtectedChannel.of( (ProtectionRole)rolePublisher.getValue(), ShelfSlot.getChannel( 6 ) ), DisplayFlags.box( true ) );
        }
        return ports;
    }

}
