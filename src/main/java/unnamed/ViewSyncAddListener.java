/*
 * Result listener that hands each completed range to the view synchronizer's pushToViews.
 */
package unnamed;

final class ViewSyncAddListener
    implements wmt.common.gui.views.ResultListener
{
    private ViewSynchronizer target;


    ViewSyncAddListener(ViewSynchronizer target)
    {
        this.target = target;
    }


    public final void onResult(wmt.common.gui.views.HalfOpenRange range)
    {
        target.pushToViews(range);
    }
}
