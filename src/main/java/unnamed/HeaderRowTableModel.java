package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Wraps a table model with an extra row 0 that stands for all rows. Delegate row r appears as row
 * r + 1.
 */
public final class HeaderRowTableModel
    implements TableModel
{
    public HeaderRowTableModel(TableModel tablemodel)
    {
        listeners = new ArrayList();
        _pendingEvents = new ArrayList();
        _batchDepth = 0;
        forwarder = new TableChangeListener(this);
        _delegate = tablemodel;
    }

    public final int getColumnCount()
    {
        return _delegate.getColumnCount();
    }

    public final int getRowCount()
    {
        return _delegate.getRowCount() + 1;
    }

    public final String getColumnName(int i)
    {
        return _delegate.getColumnName(i);
    }

    /**
     * The header cell is editable only if the _delegate allows row -1 in that column and at least
     * one real row is editable.
     */
    public final boolean isCellEditable(int i, int j)
    {
        if(i == 0)
        {
            if(_delegate.isCellEditable(-1, j))
            {
                for(int k = 0; k < _delegate.getRowCount(); k++)
                    if(_delegate.isCellEditable(k, j))
                        return true;

            }
            return false;
        } else
        {
            return _delegate.isCellEditable(i - 1, j);
        }
    }

    public final Object getValueAt(int i, int j)
    {
        if(i == 0)
            return HEADER_ROW;
        else
            return _delegate.getValueAt(i - 1, j);
    }

    /**
     * A value written to row 0 is applied to the whole column inside one transaction. Writing the
     * HEADER_ROW marker to any row is ignored.
     */
    public final void setValueAt(Object obj, int i, int j)
    {
        if(i == 0 && obj != HEADER_ROW)
            PublisherTransactionManager.runInTransaction(new TableFillRunnable(this, j, obj));
        else
        if(obj != HEADER_ROW)
            _delegate.setValueAt(obj, i - 1, j);
    }

    /**
     * The _delegate listener is added only for the first listener and removed after the last, so
     * events are forwarded only while someone listens.
     */
    public final void addTableModelListener(TableModelListener tablemodellistener)
    {
        listeners.add(tablemodellistener);
        if(listeners.size() == 1)
            _delegate.addTableModelListener(forwarder);
    }

    /**
     * Returns the value shared by all editable cells of the column, or HEADER_ROW if they differ
     * or none is editable. Read-only rows are skipped.
     */
    public final Object commonValue(int column)
    {
        Object common = null;
        boolean found = false;
        for(int row = 0; row < _delegate.getRowCount(); row++)
        {
            Object value = _delegate.getValueAt(row, column);
            if(_delegate.isCellEditable(row, column))
            {
                if(found && !Checks.equalsNullSafe(common, value))
                    return HEADER_ROW;
                common = value;
                found = true;
            }
        }

        if(found)
            return common;
        else
            return HEADER_ROW;
    }

    public final Class getColumnClass(int i)
    {
        return _delegate.getColumnClass(i);
    }

    public final boolean hasEditableCell(int i)
    {
        for(int j = 0; j < _delegate.getRowCount(); j++)
            if(_delegate.isCellEditable(j, i))
                return true;

        return false;
    }

    public final void removeTableModelListener(TableModelListener tablemodellistener)
    {
        if(listeners.remove(tablemodellistener) && listeners.isEmpty())
            _delegate.removeTableModelListener(forwarder);
    }

    // Re-sends the queued _delegate events shifted below the header row, then one event per changed column.
    static void flushPendingEvents(HeaderRowTableModel headerrowtablemodel)
    {
        // Does nothing while a batch is open; events wait in _pendingEvents until the depth returns
        // to 0.
        if(headerrowtablemodel._batchDepth == 0)
        {
            Set set = new HashSet();
            boolean allColumns = false;
            // Copies the queue and clears it before sending, so events queued by listeners during
            // dispatch wait for the next flush.
            List list = new ArrayList(headerrowtablemodel._pendingEvents);
            headerrowtablemodel._pendingEvents.clear();
            for(Iterator iterator = list.iterator(); iterator.hasNext();)
            {
                TableModelEvent tablemodelevent = (TableModelEvent)iterator.next();
                // A first row of -1 is kept unshifted; any other row range moves down by 1, for
                // example rows 0..2 become 1..3. A last row of Integer.MAX_VALUE stays as it is.
                TableModelEvent shifted = tablemodelevent.getFirstRow() == -1
                    ? new TableModelEvent(headerrowtablemodel, tablemodelevent.getFirstRow(), tablemodelevent.getLastRow(), tablemodelevent.getColumn(), tablemodelevent.getType())
                    : new TableModelEvent(headerrowtablemodel, tablemodelevent.getFirstRow() + 1, tablemodelevent.getLastRow() == Integer.MAX_VALUE ? Integer.MAX_VALUE : tablemodelevent.getLastRow() + 1, tablemodelevent.getColumn(), tablemodelevent.getType());
                if(tablemodelevent.getColumn() == -1)
                    allColumns = true;
                else
                    set.add(Integer.valueOf(tablemodelevent.getColumn()));
                TableModelListener tablemodellistener;
                // Iterates over a copy of the listeners so a listener may remove itself during
                // dispatch.
                for(Iterator iterator1 = (new ArrayList(headerrowtablemodel.listeners)).iterator(); iterator1.hasNext(); tablemodellistener.tableChanged(shifted))
                    tablemodellistener = (TableModelListener)iterator1.next();

            }

            // A change to all columns replaces the per-column set with a single -1 event.
            if(allColumns)
            {
                set.clear();
                set.add(Integer.valueOf(-1));
            }
            for(Iterator iterator2 = set.iterator(); iterator2.hasNext();)
            {
                int column = ((Integer)iterator2.next()).intValue();
                // The header row is updated last, because its value is derived from the rows just
                // announced.
                TableModelEvent columnEvent = new TableModelEvent(headerrowtablemodel, 0, 0, column, 0);
                TableModelListener tablemodellistener1;
                for(Iterator iterator3 = (new ArrayList(headerrowtablemodel.listeners)).iterator(); iterator3.hasNext(); tablemodellistener1.tableChanged(columnEvent))
                    tablemodellistener1 = (TableModelListener)iterator3.next();

            }

        }
    }

    // Value shown in the extra first row, which stands for all rows of the delegate.
    public static final Object HEADER_ROW = new EllipsisMarker();
    final TableModel _delegate;
    final List listeners;
    final List _pendingEvents;
    int _batchDepth;
    private final TableModelListener forwarder;

}
