/*
 * Converts a sync source row into a two-element key list of a port number and an instance number.
 * The instance is 0 for a singleton identifier and otherwise the identifier's second component.
 * The port number comes from the row's sync source value, or, when that is null, from the slot's
 * getWidth2 value plus PORT_1's number.
 */
package portal.config.ethernet.erps;

import java.util.Arrays;

import portal.publishers.RadioPublishedTable;
import portal.publishers.RowValues;

import unnamed.Converter;
import unnamed.NumberUtil;
import unnamed.ObjectIdentifier2;
import unnamed.ShelfSlot;

import syviza.definition.SyncPort;
import syviza.definition.Tables;

final class SyncKeyResolver implements Converter
{
    private Tables.NetSyncSource source;
    
    SyncKeyResolver(final Tables.NetSyncSource source) {
        this.source = source;
    }
    
    @Override
    public final Object convert(final RowValues rowValues) {
        final SyncPort port = (SyncPort)rowValues.getValue2(this.source.source());
        final ObjectIdentifier2 identifier = (ObjectIdentifier2)rowValues.getValue2(RadioPublishedTable.INSTANCE_COLUMN);
        int instance;
        if (identifier.isSingleton()) {
            instance = 0;
        }
        else {
            instance = identifier.getInt(1);
        }
        if (port != null) {
            return Arrays.asList(NumberUtil.boxInt(port.intValue()), NumberUtil.boxInt(instance));
        }
        final ShelfSlot slot = (ShelfSlot)rowValues.getValue2(EthernetPortPublishers.portColumn);
        // For example, a slot whose getWidth2 is 2 yields PORT_1's number plus 2.
        return Arrays.asList(NumberUtil.boxInt(slot.getWidth2() + SyncPort.PORT_1.intValue()), NumberUtil.boxInt(instance));
    }
}
