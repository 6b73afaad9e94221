/*
 * Builds the default row added to a network-settings table: an Ethernet interface that the
 * existing rows do not use yet, paired with a fixed default address and netmask from
 * NetworkSettingsWidget. The candidate interfaces come from the owner's combined publisher, which
 * is read only when it currently holds a value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.alarms.alarmactions.AlarmActionRowCreator;
import portal.publishers.RowValues;
import portal.publishers.ValueRow;

final class ActionParamsFactory implements AlarmActionRowCreator
{
    private NetworkSettingsWidget owner;

    ActionParamsFactory(NetworkSettingsWidget owner)
    {
        this.owner = owner;
    }

    public final RowValues create(List rows)
    {
        // PRIMARY is the fallback when combined has no value or every candidate is already taken
        // by a row.
        EthInterface eth = EthInterface.PRIMARY;

        // picks the first available interface that none of the given rows uses yet
        if (owner.combined.hasValue())
        {
            // The values are copied into a new list so that removing used interfaces leaves the
            // published collection untouched.
            List allEth = new ArrayList((Collection)owner.combined.getValue());
            Iterator lcv = rows.iterator();

            while (lcv.hasNext())
            {
                RowValues row = (RowValues)lcv.next();
                allEth.remove(row.getValue2(RecordColumns.interfaceColumn));
            }

            if (!allEth.isEmpty())
            {
                eth = (EthInterface)allEth.get(0);
            }
        }

        ValueRow row = new ValueRow();
        row.setValue(RecordColumns.interfaceColumn, eth);
        row.setValue(RecordColumns.nameColumn, NetworkSettingsWidget.defaultIp);
        row.setValue(RecordColumns.valueColumn, NetworkSettingsWidget.defaultNetmask);
        return new RowValues(row);
    }
}
