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
    Iterator it = this.owner.itemStates.keySet().iterator();
    while (it.hasNext())
    {
      ResultsView view = (ResultsView)it.next();
      if ((view.isReadOnly()) || (!view.accepts(this.owner.groups)))
      {
        view.reset();
        view.getModel().reset();
      }
    }
  }

  ActiveTasksRunner(ItemManager owner)
  {
    this.owner = owner;
  }

  private ItemManager owner;
}
