package unnamed;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import syviza.definition.Fields;

/**
 * The checked flag of a source host row: true while the row holds an address, false for an
 * all-zero (unused) entry. The flag is read-only; assign never writes.
 */
final class RouterCheckListener implements Instantiator {
    private final ZeroFilter unusedEntry;

    RouterCheckListener(MainPanel owner) {
        this.unusedEntry = new ZeroFilter(owner);
    }

    public final boolean assign(MutableTable table, Object value) {
        return false;
    }

    public final Object instantiate(MutableTable table) {
        Object address = table.getValue2(Fields.SOURCE_HOSTS);
        return DisplayFlags.box(address != null && !this.unusedEntry.applies(address));
    }
}
