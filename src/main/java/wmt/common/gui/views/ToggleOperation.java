/*
 * Maps four boolean cells to a DhcpMode and back. operate reads only the first two cells: first
 * false gives DISABLED; otherwise second true gives ENABLED and second false gives AUTOMATIC.
 * inverse sets those two cells to the values that operate maps back to the same mode.
 */
package wmt.common.gui.views;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.DisplayFlags;

final class ToggleOperation implements Operation {
    private ValueCell firstOperand;
    private ValueCell secondOperand;
    private ValueCell thirdOperand;
    private ValueCell fourthOperand;
    
    ToggleOperation(ValueCell firstOperand, ValueCell secondOperand, ValueCell thirdOperand, ValueCell fourthOperand) {
        this.firstOperand = firstOperand;
        this.secondOperand = secondOperand;
        this.thirdOperand = thirdOperand;
        this.fourthOperand = fourthOperand;
    }
    public final Stateful[] getOperands() {
        return new Stateful[] {firstOperand, secondOperand, thirdOperand, fourthOperand};
    }
    public final void inverse(Object value) {
        final DhcpMode mode = (DhcpMode) value;
        // DISABLED clears the first and fourth cells and leaves the second and third as they were.
        if (DhcpMode.DISABLED.equals(mode)) {
            firstOperand.setValue(DisplayFlags.box(false));
            fourthOperand.setValue(DisplayFlags.box(false));
        } else if (DhcpMode.ENABLED.equals(mode)) {
            firstOperand.setValue(DisplayFlags.box(true));
            thirdOperand.setValue(DisplayFlags.box(false));
            secondOperand.setValue(DisplayFlags.box(true));
            fourthOperand.setValue(DisplayFlags.box(false));
        } else { // automatic
            firstOperand.setValue(DisplayFlags.box(true));
            thirdOperand.setValue(DisplayFlags.box(true));
            secondOperand.setValue(DisplayFlags.box(false));
            fourthOperand.setValue(DisplayFlags.box(true));
        }
    }
    public final Object operate() {
        // The cell values are cast to Boolean and unboxed.
        if ((Boolean) firstOperand.getValue() == false) { return DhcpMode.DISABLED; }
        return (Boolean) secondOperand.getValue() ? (Object) DhcpMode.ENABLED : (Object) DhcpMode.AUTOMATIC;
    }
}
