/*
 * Refresh callback that forwards to ToggleController.onValueChanged for the controller given at
 * construction.
 */
package unnamed;

final class DeferredCleanup implements Refreshable2
{
    private ToggleController owner;

    DeferredCleanup(ToggleController toggleController)
    {
        owner = toggleController;
    }

    public void refresh()
    {
		ToggleController.onValueChanged( owner );
    }
}
