/*
 * Measurable view over a BoundedHistory, whose start, end, size, values, index, readiness and
 * subscriptions all come straight from that history. At construction the group's columns are
 * scanned for the one holding the DacPerformanceDataGrabber sentinel value, and that column's cell
 * is paired with each other column's cell in a PairedSeries. start clears the shared history and
 * resets each series, update subscribes each series to one shared notifier, and stop unsubscribes
 * them again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import portal.publishers.NoopCallback;
import portal.publishers.ValueCell;

public final class CellGroup
    implements Measurable
{
    private Collection entries;
    private BoundedHistory source;
    /**
     * One callback is shared by all series and is used in both update and stop.
     */
    private final NoopCallback notifier;
    /**
     * Used only as the number shown in toString.
     */
    private final int kind;

    public CellGroup(BoundedHistory history, ArbGroup group, int i)
    {
        entries = new ArrayList();
        notifier = new NoopCallback();
        source = history;
        kind = i;
        buildEntries(group);
    }

    /**
     * Only the first sentinel column is used, and it is matched by reference identity. With
     * columns A (sentinel), B and C, this builds two series: (A,B) and (A,C). If no column holds
     * the sentinel, entries stays empty and start, update and stop only act on the history.
     */
    private void buildEntries(ArbGroup group)
    {
        ValueCell sentinelCell = null;
        Iterator iterator = group.getColumns().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            ColumnSpec2 column;
            Object value;
            if((value = (column = (ColumnSpec2)iterator.next()).getValue()) == DacPerformanceDataGrabber.sentinel)
            {
                sentinelCell = group.getCell(column);
                break;
            }
        } while(true);
        if(sentinelCell != null)
        {
            for(Iterator columnIt = group.getColumns().iterator(); columnIt.hasNext();)
            {
                ColumnSpec2 column;
                Object columnValue;
                // Any column whose value is the sentinel is skipped here, so a second sentinel
                // column is never paired.
                if((columnValue = (column = (ColumnSpec2)columnIt.next()).getValue()) != DacPerformanceDataGrabber.sentinel)
                {
                    ValueCell columnCell = group.getCell(column);
                    entries.add(new PairedSeries(source, sentinelCell, columnCell, columnValue, group.getKey()));
                }
            }

        }
    }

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

    public final void subscribe(Refreshable2 listener)
    {
        source.subscribe(listener);
    }

    public final void unsubscribe(Refreshable2 listener)
    {
        source.unsubscribe(listener);
    }

    public final boolean isReady()
    {
        return source.isReady();
    }

    public final int getIndex()
    {
        return source.getIndex();
    }

    public final void start()
    {
        // The history is shared with every series, so it is emptied before the series are reset.
        source.clear();
        PairedSeries series;
        for(Iterator iterator = entries.iterator(); iterator.hasNext(); series.reset())
            series = (PairedSeries)iterator.next();

    }

    public final void update()
    {
        PairedSeries series;
        for(Iterator iterator = entries.iterator(); iterator.hasNext(); series.subscribe(notifier))
            series = (PairedSeries)iterator.next();

    }

    public final void stop()
    {
        PairedSeries series;
        for(Iterator iterator = entries.iterator(); iterator.hasNext(); series.unsubscribe(notifier))
            series = (PairedSeries)iterator.next();

    }

    public final String toString()
    {
        // The localized title is followed by a space and kind, for example the title then " 3"
        // when kind is 3.
        return (new StringBuffer()).append(Messages.CELL_GROUP_TITLE.format(new String[0])).append(" ").append(kind).toString();
    }
}
