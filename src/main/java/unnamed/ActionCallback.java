/*
 * Forwards each refresh to ItemManager.itemChanged with the manager and the view fixed at
 * construction.
 */
package unnamed;

/*packaged*/ final class ActionCallback
  implements Refreshable2
{
  public final void refresh()
  {
    ItemManager.itemChanged(this.owner, this.target);
  }

  ActionCallback(ItemManager owner, ResultsView target)
  {
    this.owner = owner;
    this.target = target;
  }

  private ItemManager owner;
  private ResultsView target;
}
