package unnamed;

import java.util.Collection;

/**
 * Anything that exposes its items as a collection.
 */
public interface ItemCollection
{
  /**
   * Returns the collection of items.
   *
   * @return the collection of items
   */
  public abstract Collection items();
}
