package unnamed;

/************************************************************************************************************
 * An empty implementation of an Action that does nothing.
 ***********************************************************************************************************/
final class NoOpAction implements Refreshable2
{
    // constructor for the action
    NoOpAction( AlarmPanel owner ) { }

    /**
     * Intentionally empty, so it can stand in wherever a Refreshable2 is required.
     */
    public final void refresh() { }
}
