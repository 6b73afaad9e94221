/*
 * Maps a boolean cell to a state and back: true reads as THIRD_TYPE and false as SECOND_TYPE.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class BooleanToStateOperation implements Operation {
    private ValueCell cell;

    BooleanToStateOperation(final ValueCell cell) {
        this.cell = cell;
    }

    @Override
    public Stateful[] getOperands() {
        return new Stateful[] {cell};
    }

    @Override
    public void inverse(final Object value) {
        final ValueType state;
        state = (ValueType)value;
        // Any state other than THIRD_TYPE, SECOND_TYPE included, writes false to the cell.
        cell.setValue(DisplayFlags.box(state.equals(ValueType.THIRD_TYPE)));
    }

    @Override
    public Object operate() {
        if (((Boolean)cell.getValue()).booleanValue()) {
            return ValueType.THIRD_TYPE;
        } else {
            return ValueType.SECOND_TYPE;
        }
    }
}
