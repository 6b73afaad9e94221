package unnamed;

import javax.swing.table.AbstractTableModel;

/**
 * Table model over a counted run of items, of which a window (offset and span, kept by the
 * subclass) is shown as the columns of a single row.
 */
public abstract class CountedTableModel extends AbstractTableModel {
    private int length = 0; // number of items in the whole run
    private int capacity = 0; // number of items that fit in the view

    /**
     * Return the offset of the window, in items.
     */
    public abstract int getOffset();

    /**
     * Return the span of the window, in items.
     */
    public abstract int getSpan();

    /**
     * The items are laid out in one row.
     */
    public int getRowCount() {
        return 1;
    }

    /**
     * The items of the run inside the window: never more than the span, none past the end.
     */
    public int getColumnCount() {
        return Math.max(0, Math.min(getSpan(), length - getOffset()));
    }

    public final int getLength() {
        return length;
    }

    public final void setLength(int length) {
        if (length != this.length) {
            this.length = length;
            fireTableStructureChanged();
        }
    }

    public final int getCapacity() {
        return capacity;
    }

    public final void setCapacity(int capacity) {
        if (capacity != this.capacity) {
            this.capacity = capacity;
            fireTableStructureChanged();
        }
    }

    /**
     * The scroll position: the offset, held back so that a full view still fits before the end of
     * the run.
     */
    public final int getPosition() {
        return Math.max(0, Math.min(getOffset(), length - capacity));
    }

    /**
     * An item in the window was dropped; the items after it move up one column.
     */
    public final void removeAt(int index) {
        if (index >= 0 && index < getColumnCount()) {
            fireTableStructureChanged();
        }
    }
}
