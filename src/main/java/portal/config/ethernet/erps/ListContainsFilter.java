/*
 * Accepts a row when the kind of the ShelfSlot in its port cell appears in the given list;
 * contains() decides by equality, so an empty list rejects every row.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;

import unnamed.ShelfSlot;

final class ListContainsFilter implements RowFilter {

    private List allowedValues;

    ListContainsFilter(final List allowedValues) {
        this.allowedValues = allowedValues;
    }

    public final boolean applies(final MutableTable row) {
        return allowedValues.contains(((ShelfSlot) row.getValue2(EthernetPortPublishers.portColumn)).getKind());
    }
}
