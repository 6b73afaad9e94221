package unnamed;

/**
 * Listens for the reply to the write of a commit's action to one device: a reply without errors
 * starts the poll of the device's load progress, anything else fails the device (the StateHandler
 * of the session).
 */
final class ActionReplyListener implements ReplyListener
{
    private final ChildItem owner;

    ActionReplyListener(ChildItem owner)
    {
        this.owner = owner;
    }

    public final void onDataChange(ChangeEvent2 event)
    {
        if (owner.transaction != null && owner.transaction.equals(event.getSource()) && event.getIndex() == 0
            && !owner.transaction.getEditorValue().hasError())
        {
            // The answer came: the timeout is stale. The load sensor is watched for the end of the
            // load, and the commit reports the sending once the progress model is loaded.
            owner.timer.unbind();
            ChildItem.restartMonitor(owner);
            ChildItem.startActiveTask(owner);
        }
        else
        {
            ChildItem.reportFailure(owner, new String[] { Strings.ERROR_PREFIX.format(new String[0]),
                Strings.REQUEST_FAILED.format(new String[0]) });
        }
    }
}
