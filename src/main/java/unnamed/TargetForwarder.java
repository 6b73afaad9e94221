/*
 * Hands each range given to handle straight to the target's pullFromViews.
 */
package unnamed;

public class TargetForwarder
{

    public void handle(wmt.common.gui.views.HalfOpenRange range)
    {
        this.target.pullFromViews(range);
    }

    TargetForwarder(ViewSynchronizer target)
    {
        this.target = target;
    }

    final ViewSynchronizer target;
}
