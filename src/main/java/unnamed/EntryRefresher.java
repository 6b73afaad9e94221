/*
 * Runnable that passes every key of the owner's itemStates map to ItemManager.disposeItem.
 */
package unnamed;

import java.util.Iterator;

/*packaged*/ final class EntryRefresher
  implements Runnable
{
  public final void run()
  {
    Iterator it = this.owner.itemStates.keySet().iterator();
    while (it.hasNext())
    {
      // Keys are cast to Subscribable, so the map's keys must all be of that type.
      portal.publishers.Subscribable item = (portal.publishers.Subscribable)it.next();
      ItemManager.disposeItem(item);
    }
  }

  EntryRefresher(ItemManager owner)
  {
    this.owner = owner;
  }

  private ItemManager owner;
}
