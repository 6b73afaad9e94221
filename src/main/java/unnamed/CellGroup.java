package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import portal.publishers.NoopCallback;
import portal.publishers.ValueCell;

/**
 * Measurable view over a BoundedHistory that also keeps one PairedSeries per non-sentinel column
 * of an ArbGroup.
 */
public final class CellGroup
    implements Measurable
{
    private Collection entries;
    private BoundedHistory source;
    private final NoopCallback notifier;
    private final int kind;

    public CellGroup(BoundedHistory boundedhistory, ArbGroup arbgroup, int i)
    {
        entries = new ArrayList();
        notifier = new NoopCallback();
        source = boundedhistory;
        kind = i;
        buildEntries(arbgroup);
    }

    /**
     * Finds the first column whose value is the sentinel and pairs its cell with every other
     * column's cell. If no column holds the sentinel, no entries are built.
     */
    private void buildEntries(ArbGroup arbgroup)
    {
        ValueCell valuecell = null;
        Iterator iterator = arbgroup.getColumns().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            ColumnSpec2 columnspec2;
            Object obj;
            if((obj = (columnspec2 = (ColumnSpec2)iterator.next()).getValue()) == DacPerformanceDataGrabber.sentinel)
            {
                valuecell = arbgroup.getCell(columnspec2);
                break;
            }
        } while(true);
        if(valuecell != null)
        {
            for(Iterator iterator1 = arbgroup.getColumns().iterator(); iterator1.hasNext();)
            {
                ColumnSpec2 columnspec1;
                Object columnValue;
                if((columnValue = (columnspec1 = (ColumnSpec2)iterator1.next()).getValue()) != DacPerformanceDataGrabber.sentinel)
                {
                    ValueCell valuecell1 = arbgroup.getCell(columnspec1);
                    // Only columns whose value differs from the sentinel get an entry, so the
                    // sentinel column is never paired with itself.
                    entries.add(new PairedSeries(source, valuecell, valuecell1, columnValue, arbgroup.getKey()));
                }
            }

        }
    }

    /**
     * The range, size, value and subscription methods all delegate to the shared history.
     */
    public final int getStart()
    {
        return source.getStart();
    }

    public final int getEnd()
    {
        return source.getEnd();
    }

    public final int getSize()
    {
        return source.getSize();
    }

    public final Object getValue(int i)
    {
        return source.getValue(i);
    }

    public final void subscribe(Refreshable2 refreshable2)
    {
        source.subscribe(refreshable2);
    }

    public final void unsubscribe(Refreshable2 refreshable2)
    {
        source.unsubscribe(refreshable2);
    }

    public final boolean isReady()
    {
        return source.isReady();
    }

    public final int getIndex()
    {
        return source.getIndex();
    }

    /**
     * Clears the history before resetting each series, so every series starts from an empty
     * history.
     */
    public final void start()
    {
        source.clear();
        PairedSeries pairedseries;
        for(Iterator iterator = entries.iterator(); iterator.hasNext(); pairedseries.reset())
            pairedseries = (PairedSeries)iterator.next();

    }

    /**
     * Subscribes each series to a callback that ignores refreshes; stop undoes this.
     */
    public final void update()
    {
        PairedSeries pairedseries;
        for(Iterator iterator = entries.iterator(); iterator.hasNext(); pairedseries.subscribe(notifier))
            pairedseries = (PairedSeries)iterator.next();

    }

    public final void stop()
    {
        PairedSeries pairedseries;
        for(Iterator iterator = entries.iterator(); iterator.hasNext(); pairedseries.unsubscribe(notifier))
            pairedseries = (PairedSeries)iterator.next();

    }

    public final String toString()
    {
        return (new StringBuffer()).append(Messages.CELL_GROUP_TITLE.format(new String[0])).append(" ").append(kind).toString();
    }
}
