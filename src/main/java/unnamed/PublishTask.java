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
        receiver.slider.setValues(data);
    }

    private RowValues data;
    private FilterActionListener receiver;

    PublishTask(FilterActionListener filteractionlistener, RowValues rowvalues)
    {
        receiver = filteractionlistener;
        data = rowvalues;
    }
}
