/*
 * Abstract Swing table model that shows event records, supplied by subclasses through getRows, in
 * six fixed columns: protocol display name, state, severity, custom name, slot name and time.
 * Columns 1 to 3 have empty headers. getColumnClass declares, for each column, the type that
 * getValueAt returns, so a table can choose renderers by class.
 */
package wmt.common.components;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import unnamed.ConfigurableTableModel;
import unnamed.Strings;

import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.ButtonState;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.EventRecord;

public abstract class SensorTableModel extends AbstractTableModel implements ConfigurableTableModel
{
    private static final String[] columnNames;
    private static boolean assertionsDisabled;

    static {
        SensorTableModel.assertionsDisabled = !SensorTableModel.class.desiredAssertionStatus();
        // Header order must match the column cases in getValueAt and getColumnClass.
        columnNames = new String[] { Strings.PROTOCOL_COLUMN.format(new String[0]), "", "", "", Strings.SLOT_COLUMN.format(new String[0]), "Date/Time" };
    }

    @Override
    public int getColumnCount() {
        return SensorTableModel.columnNames.length;
    }

    /**
     * A null row list counts as an empty table.
     */
    @Override
    public int getRowCount() {
        if (this.getRows() != null) {
            return this.getRows().size();
        }
        return 0;
    }

    /**
     * There is no range check here, so an index outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public String getColumnName(final int n) {
        return SensorTableModel.columnNames[n];
    }

    @Override
    public Object getValueAt(final int n, final int n2) {
        // Example: asking for (3, 0) on a two-row table throws with "Asked for (3,0) but size is
        // (2,6)".
        if (n < 0 || n >= this.getRowCount() || n2 < 0 || n2 >= this.getColumnCount()) {
            throw new IndexOutOfBoundsException("Asked for (" + n + "," + n2 + ") but size is (" + this.getRowCount() + "," + this.getColumnCount() + ")");
        }
        // Each row must be an EventRecord, or this cast fails.
        final EventRecord eventRecord = (EventRecord) this.getRows().get(n);
        switch (n2) {
            case 0: {
                return eventRecord.getProtocol().getDisplayName();
            }
            case 1: {
                return eventRecord.getState();
            }
            case 2: {
                return eventRecord.getSeverity();
            }
            case 3: {
                return eventRecord.getCustomName();
            }
            case 4: {
                return eventRecord.getSlotName();
            }
            case 5: {
                return eventRecord.getTime();
            }
            default: {
                if (!SensorTableModel.assertionsDisabled) {
                    throw new AssertionError(n2);
                }
                return null;
            }
        }
    }

    @Override
    public Class getColumnClass(final int n) {
        if (n < 0 || n >= this.getColumnCount()) {
            throw new IndexOutOfBoundsException();
        }
        switch (n) {
            case 0: {
                return String.class;
            }
            case 1: {
                return ButtonState.class;
            }
            case 2: {
                return AlarmSeverity.class;
            }
            case 3: {
                return String.class;
            }
            case 4: {
                return String.class;
            }
            case 5: {
                return ZonedDate.class;
            }
            default: {
                if (!SensorTableModel.assertionsDisabled) {
                    throw new AssertionError(n);
                }
                return Object.class;
            }
        }
    }

    /**
     * May return null, which is treated as no rows. The bounds check and the fetch each call this
     * method, so a list that changes between those calls can pass the check and still fail the
     * lookup.
     */
    protected abstract List getRows();
}
