/*
 * Filters table rows by comparing the builder's current section number with the integer held by
 * its status publisher, then reading the row's boolean TRUE_COLUMN value.
 */
package unnamed;

import portal.publishers.MutableTable;
import unnamed.ObjectFilter;

final class ActivationFilter implements ObjectFilter {

    ActivationFilter(final TabbedPageBuilder connection1) {
        this.connection = connection1;
    }

    public boolean applies(final Object obj) {
        final MutableTable r = (MutableTable) obj;
        // At or above the threshold a row passes only when its flag is true; below it, sections
        // above 2 pass every row and sections 2 or lower pass only rows whose flag is false, so
        // with threshold 5, section 3 passes all rows.
        if (this.connection.sectionFactory.getCurrent().getNumber() >=
                ((Decimal)this.connection.statusPublisher.getValue()).intValue()) {
            return (Boolean) r.getValue2(ContextRowPublisher.TRUE_COLUMN);
        }
        if (!(this.connection.sectionFactory.getCurrent().getNumber() <= 2)) {
            return true;
        }
        if (((Boolean) r.getValue2(ContextRowPublisher.TRUE_COLUMN))) {
            return false;
        }
        return true;
    }

    private TabbedPageBuilder connection;
}
