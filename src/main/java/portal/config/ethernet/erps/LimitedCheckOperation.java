/*
 * Operation that returns, boxed through DisplayFlags, whether the LimitedList held by the cell is
 * limited. The cell's value must be a LimitedList.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import unnamed.DisplayFlags;

final class LimitedCheckOperation implements Operation2 {

    private ValueCell source;

    LimitedCheckOperation(ValueCell limitedList) {
        source = limitedList;
    }

    public final Object operate() {
        return DisplayFlags.box(((LimitedList)source.getValue()).isLimited(null));
    }
}
