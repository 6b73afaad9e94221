/*
 * Builds a new row holding a primary VLAN ID and a VLAN range string that are not used by the
 * given rows. Each row's range string and primary ID are merged into one sorted set. An empty
 * input gives primary 1 and range "2". Otherwise the primary is the first unused ID from 1 and the
 * secondary the first unused ID from the primary. A secondary above 4094 yields null.
 */
package portal.config.ethernet.erps;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.alarms.alarmactions.AlarmActionRowCreator;
import portal.publishers.RowValues;
import portal.publishers.ValueRow;

import unnamed.Decimal;
import unnamed.IntegerRange;
import unnamed.NumberUtil;

import syviza.definition.MibDefinitions;

/**
 * Creates a row holding the first VLAN IDs not used by the given rows.
 * Returns null when no ID up to 4094 is left.
 */
final class VlanIdAllocator implements AlarmActionRowCreator {
    VlanIdAllocator(final CfmDomainPanel owner) {}

    public final RowValues create(final List list) {
        final ValueRow row = new ValueRow();
        final TreeSet vlanIds = new TreeSet();

        for (Iterator it = list.iterator(); it.hasNext(); ) {
            final RowValues entry = (RowValues) it.next();
            final SortedSet range =
                IntegerRange.createRanges((String) entry.getValue2(MibDefinitions.VLAN_RANGES),
                                          0);
            final int primaryId = ((Decimal) entry.getValue2(MibDefinitions.PRIMARY_VLAN_ID)).intValue();

            // IDs from all rows share one set, so an ID used by any row counts as taken.
            vlanIds.addAll(IntegerRange.toInts(range));
            vlanIds.add(NumberUtil.boxInt(primaryId));
        }

        if (vlanIds.isEmpty()) {
            row.setValue(MibDefinitions.PRIMARY_VLAN_ID, Decimal.ONE);
            row.setValue(MibDefinitions.VLAN_RANGES, "2");
        } else {
            // If firstUnused returns the lowest value at or above its start that is not in the
            // set, used {1, 3} gives primary 2.
            final int primary = IntegerRange.firstUnused(vlanIds, 1);

            row.setValue(MibDefinitions.PRIMARY_VLAN_ID, new Decimal(primary));
            // The primary is added before the second search, so the secondary never equals it;
            // continuing the example, {1, 2, 3} gives secondary 4.
            vlanIds.add(NumberUtil.boxInt(primary));

            final int secondary = IntegerRange.firstUnused(vlanIds, primary);

            row.setValue(MibDefinitions.VLAN_RANGES, String.valueOf(secondary));
            // Only the secondary is compared with 4094; when it is larger, the local row is
            // dropped and null is returned.
            if (secondary > 4094) {
                return null;
            }
        }
        return new RowValues(row);
    }
}
