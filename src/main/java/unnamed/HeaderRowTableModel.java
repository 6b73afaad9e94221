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
    public HeaderRowTableModel(TableModel model)
    {
        listeners = new ArrayList();
        _pendingEvents = new ArrayList();
        _batchDepth = 0;
        forwarder = new TableChangeListener(this);
        _delegate = model;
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
    public final void addTableModelListener(TableModelListener listener)
    {
        listeners.add(listener);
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

    public final void removeTableModelListener(TableModelListener listener)
    {
        if(listeners.remove(listener) && listeners.isEmpty())
            _delegate.removeTableModelListener(forwarder);
    }

    // Re-sends the queued _delegate events shifted below the header row, then one event per changed column.
    static void flushPendingEvents(HeaderRowTableModel model)
    {
        // Does nothing while a batch is open; events wait in _pendingEvents until the depth returns
        // to 0.
        if(model._batchDepth == 0)
        {
            Set changedColumns = new HashSet();
            boolean allColumns = false;
            // Copies the queue and clears it before sending, so events queued by listeners during
            // dispatch wait for the next flush.
            List list = new ArrayList(model._pendingEvents);
            model._pendingEvents.clear();
            for(Iterator iterator = list.iterator(); iterator.hasNext();)
            {
                TableModelEvent event = (TableModelEvent)iterator.next();
                // A first row of -1 is kept unshifted; any other row range moves down by 1, for
                // example rows 0..2 become 1..3. A last row of Integer.MAX_VALUE stays as it is.
                TableModelEvent shifted = event.getFirstRow() == -1
                    ? new TableModelEvent(model, event.getFirstRow(), event.getLastRow(), event.getColumn(), event.getType())
                    : new TableModelEvent(model, event.getFirstRow() + 1, event.getLastRow() == Integer.MAX_VALUE ? Integer.MAX_VALUE : event.getLastRow() + 1, event.getColumn(), event.getType());
                if(event.getColumn() == -1)
                    allColumns = true;
                else
                    changedColumns.add(Integer.valueOf(event.getColumn()));
                TableModelListener listener;
                // Iterates over a copy of the listeners so a listener may remove itself during
                // dispatch.
                for(Iterator listenerIterator = (new ArrayList(model.listeners)).iterator(); listenerIterator.hasNext(); listener.tableChanged(shifted))
                    listener = (TableModelListener)listenerIterator.next();

            }

            // A change to all columns replaces the per-column set with a single -1 event.
            if(allColumns)
            {
                changedColumns.clear();
                changedColumns.add(Integer.valueOf(-1));
            }
            for(Iterator columnIterator = changedColumns.iterator(); columnIterator.hasNext();)
            {
                int column = ((Integer)columnIterator.next()).intValue();
                // The header row is updated last, because its value is derived from the rows just
                // announced.
                TableModelEvent columnEvent = new TableModelEvent(model, 0, 0, column, 0);
                TableModelListener listener;
                for(Iterator listenerIterator = (new ArrayList(model.listeners)).iterator(); listenerIterator.hasNext(); listener.tableChanged(columnEvent))
                    listener = (TableModelListener)listenerIterator.next();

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
