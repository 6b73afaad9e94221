package portal.diagnostics.ethernet;

import java.util.Map;
import java.util.TreeMap;

import portal.config.ethernet.erps.CePortAndChannelTable;
import portal.publishers.Operation2;

import unnamed.Factory;
import unnamed.ProtectedChannel;

/**
 * Maps each port row's channel to the widget the factory builds for it, ordered by channel.
 */
final class PortWidgetMapper implements Operation2 {
    private CePortAndChannelTable.CePortConfigTable table;
    private Factory factory;

    PortWidgetMapper( CePortAndChannelTable.CePortConfigTable table, Factory factory ) {
        this.table = table;
        this.factory = factory;
    }

    public final Object operate() {
        Map widgets = new TreeMap();
        for ( int i = 0; i < table.getRowCount(); ++i ) {
            ProtectedChannel channel = (ProtectedChannel) table.namedPort().get( i );
            widgets.put( channel, factory.create( channel ) );
        }
        return widgets;
    }

}
