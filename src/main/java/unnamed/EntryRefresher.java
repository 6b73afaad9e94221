package unnamed;

import java.util.Iterator;

/*packaged*/ final class EntryRefresher
  implements Runnable
{
  /**
   * Disposes every tracked item; keys in the owner's state map must be Subscribable.
   */
  public final void run()
  {
    Iterator localIterator = this.owner.itemStates.keySet().iterator();
    while (localIterator.hasNext())
    {
      portal.publishers.Subscribable localSubscribable = (portal.publishers.Subscribable)localIterator.next();
      ItemManager.disposeItem(localSubscribable);
    }
  }

  EntryRefresher(ItemManager paramItemManager)
  {
    this.owner = paramItemManager;
  }

  private ItemManager owner;
}
