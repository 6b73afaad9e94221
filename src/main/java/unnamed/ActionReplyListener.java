package unnamed;

/**
 * Listens for the reply to the write of a commit's action to one device: a reply without errors
 * starts the poll of the device's load progress, anything else fails the device.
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
            new LoadSensorPoller(owner, owner.key);
        }
        else
        {
            ChildItem.reportFailure(owner, new String[] { Strings.ERROR_PREFIX.format(new String[0]),
                Strings.REQUEST_FAILED.format(new String[0]) });
        }
    }
}
