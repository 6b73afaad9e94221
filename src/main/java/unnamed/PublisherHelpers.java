package unnamed;

import java.util.List;

public class PublisherHelpers
  implements ObjectFilter
{
  private List values;

  PublisherHelpers(ItemManager paramItemManager, List paramList)
  {
    this.values = paramList;
  }

  public final boolean applies(Object paramObject) {
    return ((ResultsView)paramObject).accepts(this.values);
  }

  public PublisherHelpers()
  {
  }

  /**
   * Returns the larger row count of the two tables, counting a table only when it is non-null and
   * available; two nulls give 0.
   */
  public static int maxCount(portal.publishers.Table paramTable1, portal.publishers.Table paramTable2)
  {
    if ((paramTable1 == null) && (paramTable2 == null))
      return 0;
    // When the first table is null or unavailable, it counts as 0.
    int i = ((paramTable1 == null) || (!paramTable1.isAvailable())) ? 0 : paramTable1.size2();
    i = Math.max(i, ((paramTable2 != null) && (paramTable2.isAvailable())) ? paramTable2.size2() : i);
    return i;
  }

  public static portal.publishers.MutableTable elementAt(portal.publishers.Table paramTable, int paramInt)
  {
    // Returns a row view only for an available table and an index inside 0 to size minus 1,
    // otherwise null.
    if ((paramTable != null) && (paramTable.isAvailable()) && (paramTable.size2() > paramInt) && (paramInt >= 0))
      return new portal.publishers.IndexedRowView(paramTable, paramInt);
    return null;
  }

  public static portal.publishers.ValueCell cached(portal.publishers.ValueCell paramValueCell)
  {
    return portal.publishers.OperationNode.of(new CachedOperation(paramValueCell), paramValueCell);
  }
}
