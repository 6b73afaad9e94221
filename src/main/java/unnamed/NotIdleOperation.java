/*
 * Yields true when the context in the cell is neither a ring nor a protection context, boxed as a
 * display flag.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class NotIdleOperation implements Operation2 {
    private ValueCell cell;

    NotIdleOperation(final ValueCell cell) {
        this.cell = cell;
    }

    public Object operate() {
        return DisplayFlags.box(!((ContextId)this.cell.getValue()).isRingOrProtection());
    }
}
