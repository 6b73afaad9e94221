package portal.publishers;

import unnamed.Refreshable2;

/**
 * Updates the list's range when refreshed.
 */
final class RefreshTask implements Refreshable2
{
    private RangeFilteredList list;

    RefreshTask(RangeFilteredList list)
    {
        this.list = list;
    }

    public final void refresh()
    {
        RangeFilteredList.filterInRange(this.list);
    }
}
