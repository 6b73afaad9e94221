package unnamed;

/**
 * Listens for the reply to one batch SET: marks the task complete, then refreshes the caller's
 * model.
 */
final class PublishCallback implements DataChangeListener
{
    private final OrderedPublishTask task;
    private final Refreshable2 callback;

    PublishCallback(OrderedPublishTask task, Refreshable2 callback)
    {
        this.task = task;
        this.callback = callback;
    }

    public final void onDataChange(ChangeEvent2 event)
    {
        task.complete();
        callback.refresh();
    }
}
