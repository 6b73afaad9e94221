package unnamed;

import java.util.Iterator;

/*packaged*/ final class ActiveTasksRunner
  implements Runnable
{
  /**
   * Invalidates and reloads every tracked view that is read-only or no longer accepts the owner's
   * current groups.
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
        localResultsView.getModel().refresh();
      }
    }
  }

  ActiveTasksRunner(ItemManager paramItemManager)
  {
    this.owner = paramItemManager;
  }

  private ItemManager owner;
}
