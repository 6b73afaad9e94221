/*
 * Creates the default row for a new trap destination. It holds the loopback address packed with
 * 162, suspend off, heartbeat rate 0, transmitMinuteLimit 10 and the first operation mode, with an
 * instance one past the list size.
 */
package portal.config.networking;

import java.util.List;

import portal.alarms.alarmactions.AlarmActionRowCreator;
import portal.publishers.RowValues;
import portal.publishers.TableProxy;
import portal.publishers.ValueRow;

import unnamed.ByteArrayKey;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.IpAddress;
import unnamed.ObjectIdentifier2;
import unnamed.StoredValue;
import unnamed.TrapOperationMode;

import syviza.definition.Tables;

public final class TrapDestinationRowFactory implements AlarmActionRowCreator
{
    @Override
    public final RowValues create(final List list) {
        final ValueRow valueRow = new ValueRow();
        final Tables.TrapDestinations destinations = (Tables.TrapDestinations)TableProxy.createProxy(Tables.TrapDestinations.class);
        valueRow.setValue(destinations.elementManagerAddress(), new ByteArrayKey(new StoredValue(IpAddress.LOOPBACK, 162).toBytes()));
        valueRow.setValue(destinations.suspend(), DisplayFlags.box(false));
        valueRow.setValue(destinations.heartBeatRate(), new Decimal(0.0));
        valueRow.setValue(destinations.transmitMinuteLimit(), new Decimal(10.0));
        valueRow.setValue(destinations.operationMode(), TrapOperationMode.firstMode);
        // The instance comes from the count alone: with three rows in list, the new row gets
        // instance 4.
        valueRow.setValue(destinations.instance(), new ObjectIdentifier2(list.size() + 1));
        return new RowValues(valueRow);
    }
}
