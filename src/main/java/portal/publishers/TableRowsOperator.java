/*
 * Operation that turns a table into a RowsResult of its rows and writes such a result back row by
 * row; create wraps it in a PublisherWrapper so the table's rows can be used as one cell, and a
 * table's own capacity reported by columnCount is included only for ChoosableTable.
 */
package portal.publishers;

import java.util.Iterator;

import unnamed.NumberUtil;

public class TableRowsOperator implements Operation {
    private Table table;

    private TableRowsOperator(Table table) {
        this.table = table;
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{ table };
    }

    public static ValueCell create(Table t) {
        return new PublisherWrapper(new TableRowsOperator(t));
    }

    public static ValueCell of(Table t) {
        return create(t);
    }

    public final void inverse(Object value) {
        RowsResult input = (RowsResult) value;

        int i = 0;
        // existing rows are overwritten, further rows are added where the table supports it
        for (Iterator it = input.getRows().iterator(); it.hasNext(); i++) {
            final RowValues r = (RowValues) it.next();

            if (i < table.size2()) {
                r.loadRow(table, i);
            } else {
                if (table instanceof ChoosableTable) ((ChoosableTable) table).addRow(r);
            }
        }
        // After the loop i is the count of input rows, so 3 input rows against a 5-row table load
        // rows 0 to 2 and pass 3 here.
        if (table instanceof ChoosableTable) RowUtils.removeRowsFrom((ChoosableTable) table, i);
    }

    public final Object operate() {
        // Only a ChoosableTable reports a maximum size; other tables give null.
        if (table instanceof ChoosableTable) return new RowsResult(NumberUtil.boxInt(((ChoosableTable)table).columnCount()), RowValues.rowsOf(table));
        return new RowsResult(null, RowValues.rowsOf(table));
    }

    private TableRowsOperator() {}

}
