package unnamed;

import java.util.Arrays;
import java.util.Collection;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.RowFilter;

/**
 * Checks whether a row's value for a key is one of a given set of items.
 */
public final class NetSyncSourceSsmTransmit implements Expression2, RowFilter {

  /**
   * Matched with contains, so membership follows the collection's own equals rules.
   */
  private final Collection _items;
  private final Checkable _key;


  public NetSyncSourceSsmTransmit(Checkable key, Object... items) {
    _key = key;
    // The varargs array is wrapped as a fixed-size list.
    _items = Arrays.asList(items);
  } // NetSyncSourceSsmTransmit()


  public NetSyncSourceSsmTransmit(Checkable key, Collection items) {
    _key = key;
    // The collection is held as given, so later changes to it change what this filter accepts.
    _items = items;
  } // NetSyncSourceSsmTransmit()


  public boolean equals(Object other) {
    // Equality and hash are derived from the fields, so two filters with the same key and items
    // compare equal.
    return (ReflectionUtils.reflectionEquals(this, other));
  } // equals


  public int hashCode() {
    return (ReflectionUtils.reflectionHashCode(this));
  } // hashCode()


  // Checks if the row's value for the key is one of the items.
  //
  public boolean applies(final MutableTable row) {
    Object value = row.getValue2(_key);
    return (_items.contains(value));
  } // applies()

} // NetSyncSourceSsmTransmit
