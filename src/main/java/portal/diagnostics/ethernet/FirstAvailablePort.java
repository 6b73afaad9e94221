/*
 * Scans a port configuration table and returns the first row's port that is physical and whose
 * mode OamSettingsPanel.isSpecialMode accepts. It returns ShelfSlot.PORT_NONE when no row matches
 * or the table is empty.
 */
package portal.diagnostics.ethernet;

import portal.config.ethernet.erps.CePortAndChannelTable;
import portal.config.ethernet.erps.OamSettingsPanel;
import portal.publishers.Operation2;

import unnamed.ShelfSlot;

import syviza.definition.EthernetPortUse;

final class FirstAvailablePort implements Operation2  {
    private CePortAndChannelTable.CePortConfigTable table;

    FirstAvailablePort(PortGroupPanel s_pEthernetDiagnosticsPanel, CePortAndChannelTable.CePortConfigTable table) {
        this.table = table;
    }

    public final Object operate() {
        // Rows are checked in table order, so the earliest matching row wins.
        for ( int i = 0; i < table.getRowCount(); ++i ) {
            ShelfSlot port;
            if ( ( port = (ShelfSlot) table.port().get( i ) ).isPhysicalPort() && OamSettingsPanel.isSpecialMode( (EthernetPortUse) table.mode().get( i ) ) ) {
                return port;
            }
        }
        return ShelfSlot.PORT_NONE;
    }

}
