/*
 * Accepts an OamTreeItem that matches the expected one: either both are null, or they have the
 * same type and either both rows are null or their rowKey values are equal.
 */
package portal.config.ethernet.erps;

import portal.publishers.RadioPublishedTable;
import unnamed.Checks;
import unnamed.ObjectFilter;

final class TypeRowFilter implements ObjectFilter {

    private OamTreeItem expected;

    TypeRowFilter(ContextFactory factory, OamTreeItem expected) {
        this.expected = expected;
    }

    public final boolean applies(final Object o) {
        final OamTreeItem oamTreeItem = (OamTreeItem) o;
        final boolean b;
        if (this.expected == null || oamTreeItem == null) {
            b = (this.expected == oamTreeItem);
        }
        else if (this.expected.getType() != oamTreeItem.getType()) {
            b = false;
        }
        else if (this.expected.getRow() == null || oamTreeItem.getRow() == null) {
            b = (this.expected.getRow() == oamTreeItem.getRow());
        }
        else {
            // Example: items of the same type whose rows have rowKey 3 and 3 match, while 3 and 4
            // do not; other row fields are ignored.
            b = Checks.equalsNullSafe(this.expected.getRow().get(RadioPublishedTable.rowKey), oamTreeItem.getRow().get(RadioPublishedTable.rowKey));
        }
        return b;
    }
}
