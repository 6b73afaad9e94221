package unnamed;

import portal.publishers.RowValues;

/**
 * Sets the filter slider's values when the task runs.
 */
final class PublishTask
    implements Runnable
{
    public final void run()
    {
        // The edited row goes back to the row of the same key; a new key is appended.
        data.pushTo(receiver.slider, rowOf(receiver.slider, data));
    }

    private static int rowOf(portal.publishers.Table table, RowValues row)
    {
        Object key = row.getValue2(portal.publishers.Table.KEY_COLUMN);
        for (int i = 0; i < table.size2(); i++)
        {
            if (key != null && key.equals(table.getValue(i, portal.publishers.Table.KEY_COLUMN)))
                return i;
        }
        return table.size2();
    }

    private RowValues data;
    private FilterActionListener receiver;

    PublishTask(FilterActionListener listener, RowValues row)
    {
        receiver = listener;
        data = row;
    }
}
