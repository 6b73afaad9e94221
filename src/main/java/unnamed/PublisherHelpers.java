/*
 * Combines a filter that keeps result views accepting a stored list of values with static helpers
 * for table row counts, single-row views and cached cells.
 */
package unnamed;

import java.util.List;

public class PublisherHelpers
  implements ObjectFilter
{
  private List values;

  /**
   * The manager argument is not stored.
   */
  PublisherHelpers(ItemManager manager, List values)
  {
    this.values = values;
  }

  /**
   * Casts to ResultsView, so any other object throws ClassCastException.
   */
  public final boolean applies(Object obj) {
    return ((ResultsView)obj).accepts(this.values);
  }

  public PublisherHelpers()
  {
  }

  public static int maxCount(portal.publishers.Table first, portal.publishers.Table second)
  {
    if ((first == null) && (second == null))
      return 0;
    // When the first table is null or unavailable, it counts as 0.
    int i = ((first == null) || (!first.isAvailable())) ? 0 : first.size2();
    // A null or unavailable second table leaves the first count unchanged; sizes 3 and 5 give 5,
    // and an unavailable first table with size 5 also gives 5.
    i = Math.max(i, ((second != null) && (second.isAvailable())) ? second.size2() : i);
    return i;
  }

  public static portal.publishers.MutableTable elementAt(portal.publishers.Table table, int index)
  {
    // Returns null for a null or unavailable table, or for an index outside 0 to size minus one.
    if ((table != null) && (table.isAvailable()) && (table.size2() > index) && (index >= 0))
      return new portal.publishers.IndexedRowView(table, index);
    return null;
  }

  public static portal.publishers.ValueCell cached(portal.publishers.ValueCell cell)
  {
    // Builds an operation node over a CachedOperation of the cell, with the cell itself as its
    // operand.
    return portal.publishers.OperationNode.of(new CachedOperation(cell), cell);
  }
}
