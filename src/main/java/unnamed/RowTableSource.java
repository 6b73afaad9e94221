/*
 * Presents a backing table transposed: each key in columns becomes one output row, and each key in
 * rows becomes an output column fed from the source row at the same position. A trailing
 * PLACEHOLDER column holds each row's text. getRows2 reads through the source, filterRows writes
 * edited values back, and create wraps the definition in a CombinedTable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RowTableSource implements portal.publishers.TableDefinition {
    private final portal.publishers.Table columnSource;
    private portal.publishers.Checkable[] rows;
    private portal.publishers.Checkable[] columns;
    private String[] texts;

    /**
     * Key of the label column: getRows2 stores texts[i] under it for output row i, and getColumns2
     * lists it last.
     */
    public static final portal.publishers.Checkable PLACEHOLDER = new portal.publishers.NamedColumn(false);

    private RowTableSource(final portal.publishers.Table columnSource,
                           portal.publishers.Checkable[] rows,
                           portal.publishers.Checkable[] columns,
                           String[] texts) {
        this.columnSource = columnSource;
        this.rows = rows;
        this.columns = columns;
        this.texts = texts;
    }

    /**
     * Output row i pairs texts[i] with source values from column i, one for each position j up to
     * the smaller of the source row count and rows.length. E.g. rows {R0, R1} and columns {A, B}
     * give two rows: text 0 with R0 = source(0, A) and R1 = source(1, A), then text 1 with the B
     * values. texts needs at least columns.length entries.
     */
    public final List getRows2() {

        List values = new ArrayList();

        for (int i = 0; i < columns.length; i++) {
            portal.publishers.ValueRow valueRow = new portal.publishers.ValueRow();

            valueRow.setValue(PLACEHOLDER, texts[i]);

            for (int j = 0; j < columnSource.size2() && j < rows.length; j++) {
                valueRow.setValue(rows[j], columnSource.getValue(j, columns[i]));
            }

            values.add(new portal.publishers.RowValues(valueRow));
        }

        return values;
    }

    /**
     * The rows keys in order, then PLACEHOLDER.
     */
    public final portal.publishers.Checkable[] getColumns2() {

        List clazzes = new ArrayList(Arrays.asList(rows));
        clazzes.add(PLACEHOLDER);

        return (portal.publishers.Checkable[]) clazzes.toArray(new portal.publishers.Checkable[0]);
    }

    public final Integer getSize2() {
        return null;
    }

    public final portal.publishers.Subscribable[] getItems() {
        return new portal.publishers.Subscribable[]{columnSource};
    }

    /**
     * Reverses getRows2: values must hold at least columns.length rows, and the rows[j] value of
     * row i is written to source row j, column columns[i]. The placeholder text isn't written
     * back, and the return value is always null.
     */
    public List filterRows(final List values) {
        for (int i = 0; i < columns.length; i++) {
            portal.publishers.RowValues row = (portal.publishers.RowValues) values.get(i);

            for (int j = 0; j < columnSource.size2() && j < rows.length; j++) {
                Object value = row.getValue2(rows[j]);

                columnSource.setValue(j, columns[i], value);
            }
        }
        return null;
    }

    /**
     * Exposes columns of a table as a row table data source, transposed.
     *
     * @param columnSource the backing table
     * @param rows         the row entries (order is important)
     * @param columns      the columns, one row each
     * @param texts        default texts
     */
    public static final portal.publishers.Table create(final portal.publishers.Table columnSource, final portal.publishers.Checkable[] rows,
                                                       final portal.publishers.Checkable[] columns, String[] texts) {
        return new portal.publishers.CombinedTable(new RowTableSource(columnSource, rows, columns, texts));
    }
}
