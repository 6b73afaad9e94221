/*
 * Maps columns to values for one table row, plus a view map that may leave some columns out and
 * alone decides equals and hashCode. The values are fixed after construction: withValue,
 * withChanged and merge copy them into a new instance and carry the excluded columns forward. Rows
 * are read from tables, builders and mutable rows, and written back through IndexedRowView and
 * writeTo(MutableTable), which sets only satisfied columns whose value differs.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import unnamed.Checks;
import unnamed.DescribedNode;
import unnamed.PublisherTransactionManager;
import unnamed.ReflectionUtils;

public final class RowValues
        implements ColumnValueGetter, DescribedNode {

    private final Map values = new HashMap();
    private final Map view;

    public RowValues() {
        view = values;
    }

    public RowValues(ValueRow vr) {
        this(vr.values);
    }

    public RowValues(RowBuilder builder) {
        this(builder.getValues());
    }

    public RowValues(Map m) {
        values.putAll(m);
        view = values;
    }

    /**
     * The view is the values minus the ignored columns; with none ignored it is the same map
     * object, which changedColumns relies on to detect that no column is excluded.
     */
    private RowValues(Map m, Collection ignore) {
        values.putAll(m);
        if (ignore.isEmpty()) {
            view = values;
            return;
        }
        view = new HashMap(values);
        Checkable c;
        // Columns are removed from the view only; values keeps them, so the getters still return
        // them.
        for (Iterator iterator = ignore.iterator(); iterator.hasNext(); view.remove(c))
            c = (Checkable) iterator.next();

    }

    public RowValues(Table t, int row, Checkable... columns) {
        view = values;
        Checkable[] cols = columns;
        int count = cols.length;
        for (int j = 0; j < count; j++) {
            Checkable column = cols[j];
            values.put(column, t.getValue(row, column));
        }

    }

    public RowValues(MutableTable r) {
        view = values;
        Checkable[] columns = r.getColumns();
        int count = columns.length;
        for (int i = 0; i < count; i++) {
            Checkable c = columns[i];
            values.put(c, r.getValue2(c));
        }

    }

    public RowValues(Table t, int row) {
        this(new IndexedRowView(t, row));
    }

    public RowValues(Checkable checkable, Object object) {
        values.put(checkable, object);
        view = values;
    }

    public final Object getValue2(Checkable bc) {
        return values.get(bc);
    }

    public final Object getValue(Checkable bc) {
        return getValue2(bc);
    }

    public final Object get(Checkable bc) {
        return getValue2(bc);
    }

    public final Object getDefValue(Checkable bc) {
        return getValue2(bc);
    }

    public final Object valueOf(Checkable bc) {
        return getValue2(bc);
    }

    /**
     * The source rows kept in a column, read and set under the names some callers use.
     */
    public final Object getSources(Checkable bc) {
        return getValue2(bc);
    }

    public final RowValues withSources(Checkable bc, Object sources) {
        return withValue(bc, sources);
    }

    public final RowValues setValue(Checkable bc, Object newValue) {
        return withValue(bc, newValue);
    }

    public final RowValues with(Checkable bc, Object newValue) {
        return withValue(bc, newValue);
    }

    public final RowValues withValue(Checkable bc, Object newValue) {
        Map m = new HashMap(values);
        m.put(bc, newValue);
        // Keeps the existing exclusions but does not add bc, so the new value counts for equality
        // unless bc was already excluded.
        return new RowValues(m, changedColumns());
    }

    public final RowValues withChanged(Checkable bc, Object newValue) {
        Map m = new HashMap(values);
        m.put(bc, newValue);
        Set changed = changedColumns();
        changed.add(bc);
        // e.g. columns a and b with nothing excluded: withChanged(a, 1) leaves a view with only b,
        // so two rows that differ only in a are equal.
        return new RowValues(m, changed);
    }

    /**
     * Recovers the excluded columns as those in values but not in the view, and returns a new
     * mutable set that the callers add to.
     */
    private Set changedColumns() {
        Set changed = new HashSet();
        if (view == values)
            return changed;
        for (Iterator iter = values.keySet().iterator(); iter.hasNext(); ) {
            Checkable bc = (Checkable) iter.next();
            if (!view.containsKey(bc))
                changed.add(bc);
        }

        return changed;
    }

    public final Checkable[] getColumns() {
        return (Checkable[]) values.keySet().toArray(new Checkable[0]);
    }

    /**
     * Hash and equality use each side's own view, so two rows are equal only when both views hold
     * the same entries.
     */
    public final int hashCode() {
        return view.hashCode();
    }

    public final boolean equals(Object o) {
        if (!(o instanceof RowValues))
            return false;
        RowValues rv = (RowValues) o;
        return view.equals(rv.view);
    }

    /**
     * Null values are skipped and every non-null value is followed by a comma, e.g. (1,x,), in the
     * map's iteration order.
     */
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("(");
        for (Iterator iter = values.keySet().iterator(); iter.hasNext(); ) {
            Checkable bc = (Checkable) iter.next();
            Object v = values.get(bc);
            if (v != null) {
                sb.append(v);
                sb.append(",");
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Unlike ofRow, only satisfied columns are read.
     */
    public static RowValues fromEditableRow(Table table, int row) {
        Map map = new HashMap();
        Checkable[] columns = table.getColumns();
        int count = columns.length;
        for (int j = 0; j < count; j++) {
            Checkable column = columns[j];
            if (column.isSatisfied())
                map.put(column, table.getValue(row, column));
        }

        return new RowValues(map);
    }

    public static RowValues ofRow(Table t, int row) {
        Map values = new HashMap();
        Checkable[] columns = t.getColumns();
        int i = columns.length;
        for (int j = 0; j < i; j++) {
            Checkable c = columns[j];
            values.put(c, t.getValue(row, c));
        }

        return new RowValues(values);
    }

    /**
     * loadRow under the name some callers use.
     */
    public final void copyRowTo(Table t, int row) {
        loadRow(t, row);
    }

    public final void loadRow(Table t, int row) {
        writeTo(new IndexedRowView(t, row));
    }

    /**
     * loadRow into a row of the table; a choosable table is grown by one row when the index is
     * just past its end.
     */
    public final void writeTo(Table t, int row) {
        if (row >= t.size2() && t instanceof ChoosableTable) {
            ((ChoosableTable) t).addRow();
        }
        loadRow(t, row);
    }

    /**
     * loadRow under the name some callers use: replaces the values of an existing row.
     */
    public final void overwrite(Table t, int row) {
        loadRow(t, row);
    }

    /**
     * Loads each row of the list into the table row of the same position.
     */
    public static void writeAll(Table t, List rows) {
        // Rows map to table rows by list index and nothing checks the table's size here, unlike
        // refreshAll, which stops at the shorter of table and list.
        for (int i = 0; i < rows.size(); i++) {
            ((RowValues) rows.get(i)).loadRow(t, i);
        }
    }

    /**
     * The row's current values are read first, and a column is set only when it is satisfied and
     * its value differs null-safely; all sets run in one transaction scope, ended in finally even
     * if a set throws.
     */
    public final void writeTo(MutableTable r) {
        PublisherTransactionManager.beginScope();
        try {
            RowValues stored = new RowValues(r, 0);
            for (Iterator iter = values.keySet().iterator(); iter.hasNext(); ) {
                Checkable bc = (Checkable) iter.next();
                if (!bc.isSatisfied())
                    continue;
                Object value = values.get(bc);
                if (Checks.equalsNullSafe(stored.getValue2(bc), value))
                    continue;
                r.set(bc, value);
            }

        } finally {
            PublisherTransactionManager.endScope();
        }
    }

    /**
     * One RowValues per row, each reading every column through an IndexedRowView.
     */
    public static List rowsOf(Table table) {
        ArrayList rows = new ArrayList();
        int size = table.size2();
        for (int i = 0; i < size; i++)
            rows.add(new RowValues(table, i));

        return rows;
    }

    public final String getDescription() {
        StringBuffer result = new StringBuffer();
        for (Iterator itr = values.keySet().iterator(); itr.hasNext(); ) {
            Checkable bc = (Checkable) itr.next();
            result.append(bc);
            result.append('=');
            result.append(values.get(bc));
            result.append(',');
        }

        String description = result.toString();
        // drop the trailing separator
        return description.length() > 0 ? description.substring(0, description.length() - 1) : description;
    }

    public final Object[] getChildren() {
        return null;
    }

    /**
     * The argument's values win on shared columns, and the excluded columns from both sides are
     * kept.
     */
    public final RowValues merge(RowValues rv) {
        Map m = new HashMap(values);
        m.putAll(rv.values);
        Set changed = changedColumns();
        changed.addAll(rv.changedColumns());
        return new RowValues(m, changed);
    }

    /**
     * Any index at or past the controller's size appends instead; e.g. with size 3, row 7 adds a
     * fourth row.
     */
    public final void pushTo(Controller controller, int row) {
        if (row < controller.size2())
            loadRow(controller, row);
        else
            controller.addRow(this);
    }

    public final void copyTo(ValueRow nr) {
        Entry e;
        for (Iterator iter = values.entrySet().iterator(); iter.hasNext(); nr.setValue(
                (Checkable) e.getKey(), e.getValue())) {
            e = (Entry) iter.next();
        }

    }

    /**
     * Only this row's columns are checked, so extra columns in rv do not matter, and an empty
     * RowValues matches anything.
     */
    public final boolean matches(RowValues rv) {
        for (Iterator iter = values.entrySet().iterator(); iter.hasNext(); ) {
            Entry e = (Entry) iter.next();
            // Values are compared null-safely; keys missing from rv fail the match unless the
            // value equals null.
            if (!Checks.equalsNullSafe(e.getValue(), rv.values.get(e.getKey())))
                return false;
        }
        return true;
    }

    public static void refreshAll(Table t, List l) {
        // Rows beyond either length are left untouched.
        for (int i = 0; i < t.size2() && i < l.size(); i++)
            ((RowValues) l.get(i)).loadRow(t, i);

    }

}
