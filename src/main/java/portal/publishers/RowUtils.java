/*
 * Static helpers over tables: reading one column from every row, removing or updating rows by sets
 * of indexes, and finding a row by instance identifier. They also list the cells that differ
 * between a table's rows and a second set of rows gathered inside a new transaction stack.
 * Differences come back as a Set of (column, row index) pairs.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import unnamed.NumberUtil;
import unnamed.Checks;
import unnamed.SendRadioObjectTask;
import unnamed.ObjectIdentifier2;
import unnamed.PublisherTransactionManager;
import unnamed.Pair;

public final class RowUtils {
    /**
     * Holds the negation of Table's desiredAssertionStatus, so valuesOf checks its precondition
     * only when assertions are enabled for Table.
     */
    private static boolean checksEnabled;

    static {
        RowUtils.checksEnabled = !Table.class.desiredAssertionStatus();
    }

    public static List valuesOf(final Table table, final Checkable checkable) {
        // The table must be settled and ready before its rows are read.
        if (!RowUtils.checksEnabled && (!table.isSettled() || !table.isReady())) {
            throw new AssertionError();
        }
        final List<Object> list = new ArrayList<Object>();
        // Rows are read through the view from PublisherUpdater.createView, and the column's value
        // is taken from each row in view order.
        final Iterator iterator = SendRadioObjectTask.iteratorOf(PublisherUpdater.createView(table));
        while (iterator.hasNext()) {
            list.add(((MutableTable) iterator.next()).getValue2(checkable));
        }
        return list;
    }

    public static void removeRows(final ChoosableTable table, final Collection collection) {
        final List list;
        // The TreeSet drops duplicates and sorts ascending. Reversing then removes the highest
        // index first, so earlier removals never shift rows still to be removed; for example,
        // {1,3,3} becomes [3,1]. A null index throws in the TreeSet.
        Collections.reverse(list = new ArrayList(new TreeSet(collection)));
        for (final Integer index : (List<Integer>) list) {
            table.removeRow(index.intValue());
        }
    }

    public static void removeRowsFrom(final ChoosableTable table, final int n) {
        // Removes from the last row down to n, so n of 2 on five rows removes rows 4, 3 and 2; an
        // n at or past the size removes nothing.
        for (int i = table.size2() - 1; i >= n; --i) {
            table.removeRow(i);
        }
    }

    public static void setValues(final Table table, final Checkable checkable, final Object o, final Collection collection) {
        final ArrayList list;
        // Sets each distinct index once, in ascending order; the results of setValue are ignored.
        final Iterator iterator = (list = new ArrayList(new TreeSet(collection))).iterator();
        while (iterator.hasNext()) {
            table.setValue(((Integer) iterator.next()).intValue(), checkable, o);
        }
    }

    public static MutableTable findRow(final ObjectIdentifier2 id, final Table table) {
        for (int i = 0; i < table.size2(); ++i) {
            final Object value;
            // Compares with id.equals, so id must not be null. The first match wins, and null
            // means no row has that identifier.
            if (id.equals(value = table.getValue(i, StandardColumns.INSTANCE_COLUMN))) {
                return new IndexedRowView(table, i);
            }
        }
        return null;
    }

    public static Set findDifferences(final Table table) {
        // A null or unsettled table, or one whose status has no Wigglable entry, has no
        // differences.
        if (table != null && table.isSettled()) {
            final MessageBundle status;
            if (!(status = table.getStatus()).hasPendingSync()) {
                return new HashSet();
            }
            // The rows are captured before the TransactionTask fills the second list in a new
            // stack, so the current rows are compared with the ones the task produces.
            final List rowsOf = RowValues.rowsOf(table);
            final List list = new ArrayList();
            PublisherTransactionManager.runInNewStack(new TransactionTask(table, status, list));
            return compareRows(rowsOf, list);
        }
        return new HashSet();
    }

    private static Set compareRows(final List rows, final List otherRows) {
        final Set set = new HashSet();
        // Compares only the indexes present in both lists, over the union of the two rows'
        // columns. A pair is recorded when a satisfied column's values differ under a null-safe
        // check; for example, column c holding 5 in one row 1 and 6 in the other yields (c, 1).
        for (int i = 0; i < rows.size() && i < otherRows.size(); ++i) {
            final RowValues row = (RowValues) rows.get(i);
            final RowValues otherRow = (RowValues) otherRows.get(i);
            final Set columns;
            (columns = new HashSet(Arrays.asList(row.getColumns()))).addAll(Arrays.asList(otherRow.getColumns()));
            for (final Checkable column : (Set<Checkable>) columns) {
                final Checkable checkable;
                if ((checkable = column).isSatisfied() && !Checks.equalsNullSafe(row.getValue2(checkable), otherRow.getValue2(checkable))) {
                    set.add(Pair.create(checkable, NumberUtil.boxInt(i)));
                }
            }
        }
        // Rows past the end of the shorter list are marked, whichever of the two lists is longer.
        addExtraRows(set, rows, otherRows);
        addExtraRows(set, otherRows, rows);
        return set;
    }

    /**
     * Marks every satisfied column of each row in otherRows past the length of rows. For example,
     * sizes 2 and 4 mark rows 2 and 3.
     */
    private static void addExtraRows(final Set set, final List rows, final List otherRows) {
        for (int size = rows.size(); size < otherRows.size(); ++size) {
            final RowValues row;
            final Checkable[] array;
            final int length = (array = (row = (RowValues) otherRows.get(size)).getColumns()).length;
            for (int i = 0; i < length; ++i) {
                final Checkable checkable;
                if ((checkable = array[i]).isSatisfied()) {
                    set.add(Pair.create(checkable, NumberUtil.boxInt(size)));
                }
            }
        }
    }

    /**
     * Wraps a MapBuilder over the table, the element and the column in an OperationNode bound to
     * the same table.
     */
    public static OperationNode createCursor(final Table table, final BracketedElement f, final Checkable checkable) {
        return new OperationNode(new MapBuilder(table, f, checkable), table);
    }
}
