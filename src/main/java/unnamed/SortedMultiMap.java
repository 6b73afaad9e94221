package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 *  Map of values, keyed by integers, with one integer value mapped to potentially
 *       many objects.  Once an object has been added for a specific integer key,
 *       it may be removed from the entire map given the object value.
 */
public final class SortedMultiMap
{
  /**
   * All the entries
   */
  private final SortedMap entries = new TreeMap();

  /**
   * Given an integer key and an object value, add the value for the key.  If the key exists, the value will be added
   * to the collection.  Otherwise, a new collection will be created for the key and the value added.
   *
   * @param keyIndex the index key to map this object into
   * @param value the object value
   */
  public final void put(int keyIndex, Object value)
  {
    Collection set;
    // Each key's bucket is created on first use.
    if((set = (Collection)this.entries.get(NumberUtil.boxInt(keyIndex))) == null)
    {
      set = new HashSet();
      this.entries.put(NumberUtil.boxInt(keyIndex), set);
    }

    // The bucket is a HashSet, so a duplicate for the same key is ignored; the same value can
    // still sit under several keys.
    if(!set.contains(value))
    {
      set.add(value);
    }
  }

  /**
   * Remove the value from its mapping
   *
   * @param value the object to remove
   */
  public final void removeValue(Object value)
  {
    // Removes the value under every key and drops buckets left empty, so no empty bucket stays in
    // the map.
    Iterator keys = this.entries.values().iterator();
    while(keys.hasNext())
    {
      Collection objs;
      if(((objs = (Collection)keys.next()).remove(value)) && (objs.isEmpty()))
      {
        keys.remove();
      }
    }
  }

  /**
   * - Iterate each value in order
   * - Values may be repeated several times
   */
  public final void forEachValue(ValueSink closure)
  {
    // Buckets are copied before iterating, so the closure may change this map without breaking the
    // loop.
    TreeMap m = new TreeMap(this.entries);
    Iterator vs = m.values().iterator();

    while(vs.hasNext())
    {

      List l = new ArrayList((Collection)vs.next());
      Iterator names = l.iterator();

      while(names.hasNext())
      {
        try
        {
          // A failure in the closure is printed and skipped, and the remaining values are still
          // visited.
          closure.accept(names.next());
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Returns the (possibly repeated) number of items in this map.
   *
   * @return the number of items in the map
   */
  public final int size()
  {
    // A value stored under n keys counts n times.
    int sum = 0;
    Iterator counts = this.entries.values().iterator();

    while(counts.hasNext())
    {
      sum += ((Collection)counts.next()).size();
    }

    return sum;
  }

  /**
   * Returns the String representation of this map, highlighting the class and the view of the underlying map.
   *
   * @return the String representation.
   */
  public final String toString()
  {
    return getClass().getName() + ": " + this.entries.toString();
  }

  /**
   * Clear all entries from the map
   */
  public final void clear()
  {
    this.entries.clear();
  }
}
