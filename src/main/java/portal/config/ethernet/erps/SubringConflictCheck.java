/*
 * Reports whether the selected tree item is used by a ring. For every row of the ERPS table, the
 * first MEG, ME and MEP triple is mapped by prefix to a USED_BY_RING message naming the ring. The
 * second triple is added too unless ethPort2 is none and rapsSubringWithoutVc is set. The item's
 * key, built from its row attributes, is then looked up. A hit gives OptionalText(false, message);
 * a miss gives OptionalText(true, "").
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.ColumnRow;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.Messages;
import unnamed.OptionalText;
import unnamed.PortGroup;
import unnamed.PublisherHelper;

/**
 * Determines if an entry on a tree matches some entry in the
 * error map.
 */
final class SubringConflictCheck implements Operation2 {
    private CeErpsTable table;
    private ValueCell source;

    SubringConflictCheck(final CfmDomainPanel owner, final CeErpsTable errorTable,
                         final ValueCell valueSource) {
        table = errorTable;
        source = valueSource;
    }

    /**
     * With MEG 3, ME 5 and MEP 9, the keys are [3], [3, 5] and [3, 5, 9], so a domain, an
     * association and an end point of that ring all find the message.
     */
    private static Map buildRingErrors(final ColumnRow first, final ColumnRow second,
                                       final ColumnRow third, final int index,
                                       final CeErpsTable table) {
        final String message = Messages.USED_BY_RING.format(new String[] {
            new NamedIdentifier((Decimal) table.ringId().getCell(index),
                                (String) table.name().getCell(index)).getDisplay()
        });
        final Map map = new HashMap();

        // The keys are Arrays.asList lists, whose equals and hashCode match an ArrayList with the
        // same elements in the same order; the key built in operate can therefore find them.
        map.put(Arrays.asList(new Decimal[] {
            (Decimal) first.getCell(index)
        }), message);
        map.put(Arrays.asList(new Decimal[] {
            (Decimal) first.getCell(index), (Decimal) second.getCell(index)
        }), message);
        map.put(Arrays.asList(new Decimal[] {
            (Decimal) first.getCell(index), (Decimal) second.getCell(index),
            (Decimal) third.getCell(index)
        }), message);
        return map;
    }

    public final Object operate() {
        final Map map = new HashMap();

        for (int i = 0; i < table.size2(); i++) {
            // putAll overwrites existing keys, so when two rings share a prefix the message from
            // the later row is kept.
            map.putAll(buildRingErrors(table.ringMeg1(), table.me1(), table.mep1(), i, table));

            // The second triple is skipped only when both conditions hold.
            final boolean skip = ((PortGroup) table.ethPort2().getCell(i)).isNone()
                                 && ((Boolean) table.rapsSubringWithoutVc().getCell(i)).booleanValue();

            if (!skip) {
                map.putAll(buildRingErrors(table.ringMeg2(), table.me2(), table.mep2(), i, table));
            }
        }
        final OamTreeItem item = (OamTreeItem) source.getValue();
        final CfmNodeType type = item.getType();
        final List list;

        // An item without a row gets an empty key, which never matches because every map key holds
        // one to three elements.
        if (item.getRow() != null) {
            list = PublisherHelper.collectTargets(item.getRow(), type.getAttributes());
        } else {
            list = new ArrayList();
        }
        return map.containsKey(list) ? new OptionalText(false, (String) map.get(list))
                                     : new OptionalText(true, "");
    }
}
