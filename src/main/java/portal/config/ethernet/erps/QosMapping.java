package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import portal.publishers.Checkable;
import portal.publishers.Table;

import unnamed.Applicator;
import unnamed.Decimal;
import unnamed.Expression2;
import unnamed.ReflectionUtils;

/**
 * The queue of each row of a QoS map (one nibble a row, as NibbleListSource presents the map),
 * written into the map table or into preferences; equality compares all fields by reflection.
 */
final class QosMapping implements Applicator, Expression2 {
    private static final String QUEUE = "q";
    private final Checkable column;
    private final List queues = new ArrayList();

    QosMapping(final Checkable column, final List queues) {
        this.column = column;
        // The list is copied, so later changes to the caller's list do not reach this mapping.
        this.queues.addAll(queues);
    }

    /**
     * The queue of each row of the table, in row order.
     */
    static List readQueues(final Table table, final Checkable column) {
        final ArrayList list = new ArrayList();
        for (int i = 0; i < table.size2(); i++) {
            list.add(new Integer(((Decimal) table.getValue(i, column)).intValue()));
        }
        return list;
    }

    /**
     * The highest queue any row maps to, or -1 for an empty mapping.
     */
    final int highestQueue() {
        int highest = -1;
        for (int i = 0; i < queues.size(); i++) {
            highest = Math.max(highest, ((Integer) queues.get(i)).intValue());
        }
        return highest;
    }

    public final void save(final Preferences prefs) {
        for (int i = 0; i < queues.size(); i++) {
            prefs.putInt(new StringBuffer().append(QUEUE).append(i).toString(), ((Integer) queues.get(i)).intValue());
        }
    }

    /**
     * Writes the queues over the table's rows; rows beyond the mapping keep their values.
     */
    public final void apply(final Object value) {
        final Table table = (Table) value;
        for (int i = 0; i < queues.size() && i < table.size2(); i++) {
            table.setValue(i, column, new Decimal(((Integer) queues.get(i)).intValue()));
        }
    }

    /**
     * True only when the table holds exactly these queues in the same order and count.
     */
    public final boolean applies(final Object value) {
        return queues.equals(readQueues((Table) value, column));
    }

    public final boolean equals(final Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
