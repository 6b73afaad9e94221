package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import wmt.common.framework.DeviceType;

/**
 * Rows taken from the table registered for the device type of a scope's context, or from the
 * default table when none is registered for it. The columns are the default table's; a device
 * table whose layout differs reads each column through its replacements.
 */
public final class RowTable implements TableDefinition {
    private final ValueCell deviceType;
    private final Table defaultTable;
    private final Map tables = new HashMap();
    private final Map replacements = new HashMap();

    private RowTable(ValueCell deviceType, Table defaultTable) {
        this.deviceType = deviceType;
        this.defaultTable = defaultTable;
    }

    public static RowTable create(Scope scope, Table defaultTable) {
        return new RowTable(DeviceInfo.forScope(scope).typeValue(), defaultTable);
    }

    public static RowTable createFromFk(Scope scope, Table defaultTable) {
        return create(scope, defaultTable);
    }

    /**
     * A later table for the same device type replaces the earlier one.
     */
    public final void putRow(DeviceType type, Table table, LayoutReplacements layout) {
        this.tables.put(type, table);
        this.replacements.put(type, layout);
    }

    /**
     * Until the device type is known the default table is used.
     */
    private Table currentTable() {
        Table table = (Table) this.tables.get(this.deviceType.getValue());
        return table == null ? this.defaultTable : table;
    }

    private Checkable columnIn(Checkable column) {
        LayoutReplacements layout = (LayoutReplacements) this.replacements.get(this.deviceType.getValue());
        return layout == null ? column : layout.resolve(column);
    }

    public final Checkable[] getColumns2() {
        return this.defaultTable.getColumns();
    }

    public final List getRows2() {
        Table table = currentTable();
        Checkable[] columns = this.defaultTable.getColumns();
        List rows = new ArrayList();
        for (int i = 0; i < table.size2(); i++) {
            ValueRow row = new ValueRow();
            for (int c = 0; c < columns.length; c++) {
                row.setValue(columns[c], table.getValue(i, columnIn(columns[c])));
            }
            rows.add(new RowValues(row));
        }
        return rows;
    }

    /**
     * Writes the rows back by position into the table in use; only satisfied columns are written.
     */
    public final List filterRows(List rows) {
        Table table = currentTable();
        Checkable[] columns = this.defaultTable.getColumns();
        for (int i = 0; i < rows.size(); i++) {
            RowValues row = (RowValues) rows.get(i);
            for (int c = 0; c < columns.length; c++) {
                if (columns[c].isSatisfied()) {
                    table.setValue(i, columnIn(columns[c]), row.getValue2(columns[c]));
                }
            }
        }
        return null;
    }

    public final Subscribable[] getItems() {
        List items = new ArrayList();
        items.add(this.deviceType);
        items.add(this.defaultTable);
        for (Iterator iter = this.tables.values().iterator(); iter.hasNext(); ) {
            items.add(iter.next());
        }
        return (Subscribable[]) items.toArray(new Subscribable[0]);
    }

    public final Integer getSize2() {
        return NumberUtil.boxInt(currentTable().size2());
    }
}
