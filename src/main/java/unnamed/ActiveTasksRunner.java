package unnamed;

import java.util.Iterator;

/*packaged*/ final class ActiveTasksRunner
  implements Runnable
{
  /**
   * Invalidates and reloads every tracked view that is read-only or no longer accepts the owner's
   * current groups. A model still loading (an open poll) keeps its request: cancelling and
   * re-sending every poll here, inside the commit reply's handling, ran out of session ids.
   */
  public final void run()
  {
    Iterator localIterator = this.owner.itemStates.keySet().iterator();
    while (localIterator.hasNext())
    {
      ResultsView localResultsView = (ResultsView)localIterator.next();
      if ((localResultsView.isReadOnly()) || (!localResultsView.accepts(this.owner.groups)))
      {
        localResultsView.reset();
        localResultsView.getModel().reset();
      }
    }
  }

  ActiveTasksRunner(ItemManager paramItemManager)
  {
    this.owner = paramItemManager;
  }

  private ItemManager owner;
}
