/*
 * Derived-value operation that yields a boxed flag from three Decimal cells.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class AllPositiveCondition implements Operation2 {

    private ValueCell first;

    private ValueCell second;

    private ValueCell third;

    AllPositiveCondition(ValueCell first, ValueCell second, ValueCell third) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final Object operate() {
        AllPositiveCondition condition = this;
        // The first two values must be above zero, but the third only has to be nonzero. So -1
        // passes there, while a first value of 0 fails at once without reading the others.
        return DisplayFlags.box(
                ((Decimal) first.getValue()).intValue() > 0
                        && ((Decimal) condition.second.getValue()).intValue() > 0
                        && ((Decimal) condition.third.getValue()).intValue() != 0);
    }
}
