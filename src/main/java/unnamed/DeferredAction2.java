/*
 * Refresh callback that forwards to ToggleController.onTypeChanged for the controller given at
 * construction.
 */
package unnamed;

final class DeferredAction2 implements Refreshable2
{
    private ToggleController owner;

    DeferredAction2(ToggleController groupListener)
    {
        owner = groupListener;
    }

    public void refresh()
    {
		ToggleController.onTypeChanged( owner );
    }
}
