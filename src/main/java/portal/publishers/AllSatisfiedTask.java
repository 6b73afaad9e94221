package portal.publishers;

import unnamed.DisplayFlags;
import unnamed.Refreshable2;

/**
 * Sets the operand to true when every cell is settled, and to false otherwise.
 */
final class AllSatisfiedTask implements Refreshable2 {
    private AllValuesOperand owner;
    private ValueCell[] cells;

    AllSatisfiedTask(AllValuesOperand owner, ValueCell[] cells) {
        this.owner = owner;
        this.cells = cells;
    }

    public final void refresh() {
        boolean all = true;
        for (int i = 0; i < cells.length; i++) {
            if (!cells[i].isSettled()) {
                all = false;
                break;
            }
        }
        owner.operand.setValue(DisplayFlags.box(all));
    }
}
