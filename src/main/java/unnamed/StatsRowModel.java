package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.config.ethernet.erps.EthernetOamPanel;
import portal.publishers.Checkable;
import portal.publishers.NamedColumn;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

/**
 * Rows of counters for the selected table row: each row has a label (in nameColumn) and one
 * counter per value column, read for the instance the selection cell holds.
 */
public final class StatsRowModel implements TableDefinition {

    public static final Checkable nameColumn = new NamedColumn(false);

    private final Checkable[] valueColumns;
    private final List labels = new ArrayList();
    private final List cells = new ArrayList();

    /**
     * @param columnCount the number of counters each row has
     */
    public StatsRowModel(int columnCount) {
        valueColumns = new Checkable[columnCount];
        for (int i = 0; i < columnCount; i++) {
            valueColumns[i] = new NamedColumn(false);
        }
    }

    /**
     * Adds a row; the counters are given in column order, one for each value column.
     */
    public final void addRow(LabelFormatter label, Scope scope, ValueCell selection, Checkable... counters) {
        if (counters.length != valueColumns.length) {
            throw new IllegalArgumentException("Expected " + valueColumns.length + " counters, got " + counters.length);
        }
        ValueCell[] row = new ValueCell[counters.length];
        for (int i = 0; i < counters.length; i++) {
            row[i] = cellFor(scope, selection, counters[i]);
        }
        labels.add(label);
        cells.add(row);
    }

    public final Checkable[] columns() {
        return valueColumns;
    }

    /**
     * The live value of the column for the instance the selection cell holds.
     */
    public static ValueCell cellFor(Scope scope, ValueCell selection, Checkable column) {
        return EthernetOamPanel.createStatusSource(scope, selection, column);
    }

    /**
     * The writable field of the instance the selection cell holds.
     */
    public static ValueCell sourceFor(Scope scope, ValueCell selection, Checkable field) {
        return EthernetOamPanel.fieldValue(scope, selection, field);
    }

    public final Checkable[] getColumns2() {
        Checkable[] columns = new Checkable[valueColumns.length + 1];
        columns[0] = nameColumn;
        System.arraycopy(valueColumns, 0, columns, 1, valueColumns.length);
        return columns;
    }

    public final List getRows2() {
        List rows = new ArrayList();
        for (int i = 0; i < labels.size(); i++) {
            ValueRow valueRow = new ValueRow();
            valueRow.setValue(nameColumn, ((LabelFormatter) labels.get(i)).format(new String[0]));
            ValueCell[] row = (ValueCell[]) cells.get(i);
            for (int j = 0; j < row.length; j++) {
                // A counter without a value yet shows as an empty cell.
                valueRow.setValue(valueColumns[j], row[j].hasValue() ? row[j].getValue() : null);
            }
            rows.add(new RowValues(valueRow));
        }
        return rows;
    }

    /**
     * Counters are read only: edited rows are not written anywhere.
     */
    public final List filterRows(List rows) {
        return null;
    }

    public final Subscribable[] getItems() {
        List items = new ArrayList();
        for (int i = 0; i < cells.size(); i++) {
            ValueCell[] row = (ValueCell[]) cells.get(i);
            for (int j = 0; j < row.length; j++) {
                items.add(row[j]);
            }
        }
        return (Subscribable[]) items.toArray(new Subscribable[0]);
    }

    public final Integer getSize2() {
        return NumberUtil.boxInt(labels.size());
    }
}
