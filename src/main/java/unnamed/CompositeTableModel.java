/*
 * Presents an array of maps as a Table, with one map per row and each map taking a column key to
 * that row's ValueCell. The constructor hands every cell of every row to one CompositePublisher2.
 * That publisher then answers the pending, ready and validity questions and holds the view
 * subscriptions for the whole table. Reads and writes go straight to a single row's cell, and the
 * columns come from the first row's keys.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.CompositePublisher2;
import portal.publishers.MessageBundle;
import portal.publishers.Table;
import portal.publishers.ValueCell;

public final class CompositeTableModel implements Table, DescribedNode
{

    private CompositePublisher2 delegate;
    private Map rowMaps[];
    /**
     * When true, isSettled reports true even while some cell is invalid.
     */
    private final boolean lenient;

    public CompositeTableModel(Map... rowMaps2)
    {
        this(false, rowMaps2);
    }

    public CompositeTableModel(boolean lenient, Map... rowMaps2)
    {
        delegate = new CompositePublisher2();
        rowMaps = rowMaps2;
        this.lenient = lenient;
        List psets = new ArrayList();
        Map amap[] = rowMaps;
        int i = amap.length;
        for (int j = 0; j < i; j++)
        {
            Map map = amap[j];
            psets.addAll(map.values());
        }

        delegate.setSources((ValueCell[]) psets.toArray(new ValueCell[0]));
    }

    public final Checkable[] getColumns()
    {
        // Needs at least one row. Column order is the first map's key iteration order, and every
        // other row is expected to use the same keys.
        return (Checkable[]) rowMaps[0].keySet().toArray(new Checkable[0]);
    }

    public final Object getValue(int rindex, Checkable col)
    {
        ValueCell cell = (ValueCell) rowMaps[rindex].get(col);
        // A missing column and a cell that has not settled both read as null, so callers cannot
        // tell them apart.
        if (cell == null)
        {
            return null;
        }
        if (!cell.isSettled())
        {
            return null;
        } else
        {
            return cell.getValue();
        }
    }

    public final boolean setValue(int rindex, Checkable col, Object obj)
    {
        final ValueCell ps = (ValueCell) rowMaps[rindex].get(col);
        return ps.setValue(obj);
    }


    public final int size2()
    {
        return rowMaps.length;
    }

    public final MessageBundle getStatus()
    {
        return MessageBundle.EMPTY;
    }

    public final boolean isSettled()
    {
        return lenient || delegate.allValid();
    }

    public final boolean isPending()
    {
        return delegate.isPending();
    }

    public final void subscribe(Refreshable2 view)
    {
        delegate.subscribe(view);
    }

    public final boolean isReady()
    {
        return delegate.isReady();
    }

    public final void unsubscribe(Refreshable2 view)
    {
        delegate.unsubscribe(view);
    }

    public final Object[] getChildren()
    {
        return rowMaps;
    }

    public final String getDescription()
    {
        return null;
    }


}
