/*
 * Result listener that hands each completed range to the view synchronizer's pullFromViews.
 */
package unnamed;

final class ViewSyncRemoveListener
    implements wmt.common.gui.views.ResultListener
{
    private ViewSynchronizer target;


    ViewSyncRemoveListener(ViewSynchronizer target)
    {
        this.target = target;
    }


    public final void onResult(wmt.common.gui.views.HalfOpenRange range)
    {
        target.pullFromViews(range);
    }
}
