/*
 * Filter that accepts a row only when its value in the given column is a decimal whose integer
 * value is zero.
 */
package unnamed;

import syviza.definition.ObjectDef;

final class ZeroValueFilter implements ObjectFilter {
    private final portal.publishers.Checkable key;

    public ZeroValueFilter(ObjectDef key) {
        this.key = key;
    }

    public final boolean applies(Object obj) {
        return ((Decimal) ((portal.publishers.RowValues) obj).getValue2(this.key)).intValue() == 0;
    }
}
