package unnamed;

/*packaged*/ final class ActionCallback
  implements Refreshable2
{
  /**
   * Delegates the refresh for this one target view to its owner.
   */
  public final void refresh()
  {
    ItemManager.itemChanged(this.owner, this.target);
  }

  ActionCallback(ItemManager paramItemManager, ResultsView paramResultsView)
  {
    this.owner = paramItemManager;
    this.target = paramResultsView;
  }

  private ItemManager owner;
  private ResultsView target;
}
