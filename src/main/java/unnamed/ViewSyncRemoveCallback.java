/*
 * Result listener that passes each completed range to the view synchronizer's pullFromViews.
 */
package unnamed;

final class ViewSyncRemoveCallback
    implements wmt.common.gui.views.ResultListener
{
    private ViewSynchronizer target;


    ViewSyncRemoveCallback(ViewSynchronizer target)
    {
        this.target = target;
    }


    public final void onResult(wmt.common.gui.views.HalfOpenRange range)
    {
        target.pullFromViews(range);
    }
}
