/*
 * Fills in the starting values for a new alarm action row. create sets every column through a
 * proxy of AlarmActionColumns. buildDestination scans the existing rows and picks the first
 * loopback address and output pair that no row already holds with context 1.
 */
package portal.alarms.alarmactions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import portal.publishers.ValueRow;
import portal.publishers.RowValues;
import portal.publishers.TableProxy;

import unnamed.ContextNumber;
import unnamed.Decimal;
import unnamed.Destination;
import unnamed.DisplayFlags;
import unnamed.IpAddress;
import unnamed.IpAddressType;
import unnamed.NumberUtil;

import wmt.common.framework.ServicePriority;
import wmt.common.framework.SortedValueSet;

public final class AlarmActionRowFactory
    implements
        AlarmActionRowCreator
{
    /* Implementing the AlarmActionRowCreator interface */
    public RowValues create(List existingRows)
    {
        ValueRow result = new ValueRow();

        AlarmActionColumns columns = (AlarmActionColumns)
            TableProxy.createProxy(AlarmActionColumns.class);

        Destination uniqueDest = buildDestination(existingRows, columns);

        result.setValue(columns.destIpAddress(), uniqueDest.getAddress());
        result.setValue(columns.context(), new ContextNumber(1));
        result.setValue(columns.destOutput(),
            NumberUtil.boxInt(uniqueDest.getOutput()));
        result.setValue(columns.useSeverityThreshold(),
            DisplayFlags.box(true));
        result.setValue(columns.severityThreshold(),
            ServicePriority.critical);
        result.setValue(columns.numAlarmsAsTriggers(), new Decimal(0.0));

        result.setValue(columns.selectedAlarms(),
            new HashMap());

        // The index is the number of existing rows, so with three rows already present the new row
        // gets index 3.
        result.setValue(columns.index(), NumberUtil.boxInt(existingRows.size()));

        result.setValue(columns.isValid(), new SortedValueSet());

        return new RowValues(result);
    }

    /* Finds the first loopback destination that no existing row uses yet */
    private Destination buildDestination(List existingRows, AlarmActionColumns columns)
    {
        int i = 0;
        // Collects the destination of every existing row. Membership is decided by Destination's
        // equals and hashCode, over address, context and output.
        Set alreadyTaken = new HashSet();

        for (Iterator y = existingRows.iterator(); y.hasNext(); /* EMPTY */)
        {
            RowValues rv = (RowValues) y.next();

            // Each existing row must hold an IpAddress, a ContextNumber and an Integer in these
            // columns. A null output throws on intValue.
            alreadyTaken.add(new Destination(
                (IpAddress) rv.getValue2(columns.destIpAddress()),
                (ContextNumber) rv.getValue2(columns.context()),
                ((Integer) rv.getValue2(columns.destOutput())).intValue()));
        }

        Destination attempt;

        // Tries candidates i = 0, 1, 2, and so on, and stops at the first one not in the set.
        while (alreadyTaken.contains((attempt = destinationAt(i))))
        {
            ++i;
        }

        return attempt;
    }

    private static Destination destinationAt(int i)
    {
        return new Destination(new IpAddress("127.0.0." + (i / 4 + 1),
            IpAddressType.ip), new ContextNumber(1), (i % 4) + 1);
    }
}
