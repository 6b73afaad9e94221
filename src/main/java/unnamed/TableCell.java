/*
 * Pairs a row and column with a JTable so a value can be written to that cell later. Also offers
 * static helpers over publisher items: merging their status bundles, checking that all are
 * settled, and reading a cell with a default.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.JTable;

import portal.publishers.MessageBundle;
import portal.publishers.Stateful;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

public class TableCell {
    private int row;
    private int column;
    private JTable table;

    public TableCell(int row, int column, JTable table) {
        this.row = row;
        this.column = column;
        this.table = table;
    }

    public final int getColumn() {
        return this.column;
    }

    public final int getRow() {
        return this.row;
    }

    public final void setValue(Object value) {
        // Row and column are passed to JTable as view indices.
        this.table.setValueAt(value, this.row, this.column);
    }

    public TableCell() {
    }

    /**
     * Null entries are skipped, entries that are not Stateful print a stack trace and are skipped,
     * and an empty collection yields MessageBundle.EMPTY.
     */
    public static MessageBundle combine(Collection broots) {
        MessageBundle all = MessageBundle.EMPTY;
        Iterator iterator = broots.iterator();

        while (iterator.hasNext()) {
            try {
                Stateful v = (Stateful) iterator.next();
                if (v != null) {
                    MessageBundle status = v.getStatus();
                    all = all.merge(status);
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

        return all;
    }

    /**
     * Items that are not Stateful count as valid, and an empty array gives true.
     */
    public static boolean allValid(Subscribable... array) {
        for (int i = 0; i < array.length; ++i) {
            if (array[i] instanceof Stateful && !((Stateful) array[i]).isSettled()) {
                return false;
            }
        }

        return true;
    }

    public static boolean allValidIn(Collection c) {
        // The collection is copied into a Stateful array, so any element of another type makes
        // toArray throw ArrayStoreException.
        return allValid((Subscribable[]) c.toArray(new Stateful[0]));
    }

    public static Object valueOr(ValueCell x, Object defval) {
        return x.hasValue() ? x.getValue() : defval;
    }
}
