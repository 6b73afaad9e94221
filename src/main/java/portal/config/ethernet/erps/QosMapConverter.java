package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import portal.publishers.Checkable;
import portal.publishers.Table;

import unnamed.Applicator;
import unnamed.ComponentVariant;
import unnamed.LookupConverter;

/**
 * Converts between a QoS map table (one queue a row in the given column) and a QosMapping, and
 * reads one back from a record or a preferences node.
 */
final class QosMapConverter implements LookupConverter {
    private final Checkable column;

    QosMapConverter(final Checkable column) {
        this.column = column;
    }

    final Checkable getColumn() {
        return column;
    }

    public final Applicator convert(final Object view) {
        return new QosMapping(column, QosMapping.readQueues((Table) view, column));
    }

    // Read from MappingConfig.loadFromRecord: the built-in entry is an empty mapping, which leaves
    // the device's rows as they are (the code does not describe per-variant default queues).
    public final Object loadFromRecord(final ComponentVariant variant) {
        return new QosMapping(column, new ArrayList());
    }

    /**
     * Reads queues from keys q0, q1 and so on, stopping at the first missing key.
     */
    public final Object loadFromPreferences(final Preferences node) {
        final List queues = new ArrayList();
        for (int i = 0; node.get(new StringBuffer().append("q").append(i).toString(), null) != null; i++) {
            queues.add(new Integer(node.getInt(new StringBuffer().append("q").append(i).toString(), 0)));
        }
        return new QosMapping(column, queues);
    }
}
