package portal.publishers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * The values of one row, keyed by column, kept apart from any table: a row is read from a table,
 * changed into new rows and written back to a table.
 */
public final class Row implements RowData, ColumnValueGetter {
    private final Map values;

    public Row(RowBuilder builder) {
        this.values = builder.getValues();
    }

    /**
     * Reads every column of the given row of the table.
     */
    public Row(Table table, int row) {
        this.values = new HashMap();
        Checkable[] columns = table.getColumns();
        for (int i = 0; i < columns.length; i++) {
            values.put(columns[i], table.getValue(row, columns[i]));
        }
    }

    private Row(Map values) {
        this.values = values;
    }

    public final Object get(Checkable column) {
        return values.get(column);
    }

    public final Object getValue2(Checkable column) {
        return get(column);
    }

    /**
     * A copy of this row with the column set to the value; this row is left as it was.
     */
    public final Row with(Checkable column, Object value) {
        Map copy = new HashMap(values);
        copy.put(column, value);
        return new Row(copy);
    }

    /**
     * Writes the values into the given row of the table; a choosable table is grown by one row
     * when the index is just past its end.
     */
    public final void writeTo(Table table, int row) {
        if (row >= table.size2() && table instanceof ChoosableTable) {
            ((ChoosableTable) table).addRow();
        }
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Entry entry = (Entry) it.next();
            table.setValue(row, (Checkable) entry.getKey(), entry.getValue());
        }
    }

    /**
     * Replaces the values of an existing row of the table.
     */
    public final void overwrite(Table table, int row) {
        writeTo(table, row);
    }

    /**
     * Writes each row of the list into the table row of the same position.
     */
    public static void writeAll(Table table, List rows) {
        for (int i = 0; i < rows.size(); i++) {
            ((Row) rows.get(i)).writeTo(table, i);
        }
    }

    public final boolean equals(Object o) {
        return o instanceof Row && ((Row) o).values.equals(values);
    }

    public final int hashCode() {
        return values.hashCode();
    }

    public final String toString() {
        return values.toString();
    }
}
