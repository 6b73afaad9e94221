package portal.config.ethernet.erps;

import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.ComponentVariant;
import unnamed.ObjectFilter;
import unnamed.ValidationResult;

/**
 * Marks the map entries of a QoS map type that the device cannot take: an entry that maps a row
 * to a queue beyond the queues offered (eight when the queue cell is enabled, four otherwise, as
 * OptionListUpdater offers them).
 */
final class MappingValidator implements Operation2 {
    private final QosMapType mapType;
    private final ValueCell variantSource;
    private final ValueCell queueSource;
    private final ValueCell selection;

    MappingValidator(final QosMapType mapType, final ValueCell variantSource, final ValueCell queueSource, final ValueCell selection) {
        this.mapType = mapType;
        this.variantSource = variantSource;
        this.queueSource = queueSource;
        // Only subscribed, so the check reruns when the selection changes.
        this.selection = selection;
    }

    // Read from ProfileCellRenderer: the rule is an ObjectFilter, and a name it applies to is drawn
    // in the error colour.
    public final Object operate() {
        // With no value yet the shorter list of four queues counts, as in OptionListUpdater.
        final int queueCount = queueSource.hasValue() && ((ValidationResult) queueSource.getValue()).isEnabled() ? 8 : 4;
        final Map entries = mapType.entriesFor((ComponentVariant) variantSource.getValue());
        return new InvalidEntryFilter(entries, queueCount);
    }

    /**
     * Applies to the names whose mapping uses a queue at or beyond the queue count.
     */
    static final class InvalidEntryFilter implements ObjectFilter {
        private final Map entries;
        private final int queueCount;

        InvalidEntryFilter(final Map entries, final int queueCount) {
            this.entries = entries;
            this.queueCount = queueCount;
        }

        public final boolean applies(final Object name) {
            final Object mapping = entries == null ? null : entries.get(name);
            return mapping instanceof QosMapping && ((QosMapping) mapping).highestQueue() >= queueCount;
        }
    }
}
