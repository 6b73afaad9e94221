/*
 * Supplies a fixed publisher as an alarm-action row source: create ignores the grouping list and
 * returns the instance given at construction.
 */
package unnamed;

import java.util.List;

public final class AlarmPublisherSource
    implements portal.alarms.alarmactions.AlarmActionRowCreator
{
    private final portal.publishers.RowValues publisher;


    public AlarmPublisherSource(portal.publishers.RowValues publisher)
    {
        this.publisher = publisher;
    }


    public final portal.publishers.RowValues create(List groupBy)
    {
        return publisher;
    }
}
