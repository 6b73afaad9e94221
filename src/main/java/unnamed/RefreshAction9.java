/*
 * Refresh callback that re-applies the container's current value through its own update method.
 */
package unnamed;

final class RefreshAction9 implements Refreshable
{
    private ComponentViewContainer owner;

    RefreshAction9( ComponentViewContainer componentViewContainer)
    {
        owner = componentViewContainer;
    }

    public void refresh()
    {
        owner.update( owner.current() );
    }
}
