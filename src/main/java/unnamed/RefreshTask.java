/*
 * Refresh hook that forwards each refresh call to its owner table view's callback.
 */
package unnamed;

final class RefreshTask
    implements Refreshable2
{
    private TableView owner;


    RefreshTask(TableView owner)
    {
        this.owner = owner;
    }


    public final void refresh()
    {
        owner.callback.refresh();
    }
}
