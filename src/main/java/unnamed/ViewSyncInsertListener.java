/*
 * Result listener that forwards each completed range to the view synchronizer's pushToViews.
 */
package unnamed;

final class ViewSyncInsertListener
    implements wmt.common.gui.views.ResultListener
{
    private ViewSynchronizer target;


    ViewSyncInsertListener(ViewSynchronizer target)
    {
        this.target = target;
    }


    public final void onResult(wmt.common.gui.views.HalfOpenRange range)
    {
        target.pushToViews(range);
    }
}
