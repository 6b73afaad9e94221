/*
 * Result listener that passes each completed range to the view synchronizer's pushToViews.
 */
package unnamed;

final class ViewSyncAddCallback
    implements wmt.common.gui.views.ResultListener
{
    private ViewSynchronizer target;


    ViewSyncAddCallback(ViewSynchronizer target)
    {
        this.target = target;
    }


    public final void onResult(wmt.common.gui.views.HalfOpenRange range)
    {
        target.pushToViews(range);
    }
}
