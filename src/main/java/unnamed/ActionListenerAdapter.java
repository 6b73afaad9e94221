/*
 * Forwards every data-change event to the stored refresh action; the event itself and the task are
 * unused.
 */
package unnamed;

final class ActionListenerAdapter
    implements DataChangeListener
{

    ActionListenerAdapter(OrderedPublishTask task, Refreshable2 action)
    {
        this.action = action;
    }

    /**
     * An event happened
     * 
     */
    public final void onDataChange(ChangeEvent2 event)
    {
        action.refresh();
    }

    private Refreshable2 action;
}
