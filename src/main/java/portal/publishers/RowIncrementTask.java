package portal.publishers;

import unnamed.Decimal;

/**
 * Appends the target row at the current end of the list, then bumps the counter.
 */
final class RowIncrementTask implements Runnable
{
    private RowValues target;
    private RowListPublisher list;

    RowIncrementTask(RowListPublisher list, RowValues target)
    {
        this.list = list;
        this.target = target;
    }

    public final void run()
    {
        // Row index is size2() before the write, so the row lands just past the last one.
        this.target.writeTo(new IndexedRowView(this.list.table, this.list.size2()));
        // Reads size2() again after the write; with 4 rows the counter becomes 5 unless the write
        // grew the table.
        this.list.source.setValue(new Decimal(this.list.size2() + 1));
    }
}
