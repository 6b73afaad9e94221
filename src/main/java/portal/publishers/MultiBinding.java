package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.ContextId;

/**
 * Binds one value to two contexts, each with its own source publisher.  The value is read from the first source.
 * <br><br>
 * Inverse transformation sets the provided value into all of the source publishers.
 */
final class MultiBinding implements Operation {
    private final List contexts = new ArrayList();
    private final List cells = new ArrayList();

    public MultiBinding(ContextId context1, ValueCell cell1, ContextId context2, ValueCell cell2) {
        this.contexts.add(context1);
        this.contexts.add(context2);
        this.cells.add(cell1);
        this.cells.add(cell2);
    }

    public final boolean equals(Object o) {
        if (o != null && o.getClass() == this.getClass()) {
            // Equality and hash use only the contexts, not the cells.
            return this.contexts.equals(((MultiBinding) o).contexts);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return this.contexts.hashCode();
    }

    public final Stateful[] getOperands() {
        return (Stateful[]) cells.toArray(new Stateful[0]);
    }

    public final Object operate() {
        // Reads come from the first cell only; the second cell is written by inverse but never
        // read.
        return ((ValueCell) cells.get(0)).getValue();
    }

    public final void inverse(Object o) {
        for (ValueCell cell : (List<ValueCell>) this.cells) {
            // Cells are written in order, and the result of each setValue is ignored.
            cell.setValue(o);
        }
    }
}
