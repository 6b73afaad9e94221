/*
 * Builds the template row for a new route entry and ignores the context list. The row takes the
 * panel's default destination and mask, the zero address as next hop, and interface ETH_A.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.alarms.alarmactions.AlarmActionRowCreator;
import portal.publishers.RowValues;
import portal.publishers.ValueRow;
import syviza.definition.MibDefinitions;

final class DefaultRowFactory implements AlarmActionRowCreator {

    DefaultRowFactory(NetworkSettingsPanel panel) {
    }

    public final RowValues create(List context) {
        ValueRow values = new ValueRow();
        values.setValue(MibDefinitions.routeDestination, NetworkSettingsPanel.defaultAddress);
        values.setValue(MibDefinitions.routeSubnetMask, NetworkSettingsPanel.defaultMask);
        values.setValue(MibDefinitions.routeNextHop, NetworkSettingsPanel.zeroAddress);
        values.setValue(NetworkSettingsPanel.interfaceColumn, EthInterface.ETH_A);
        // Each call creates its own empty list, so rows from separate calls do not share one
        // message list.
        values.setValue(NetworkSettingsPanel.addressColumn, new ArrayList());
        RowValues values2 = new RowValues(values);
        return values2;
    }
}
