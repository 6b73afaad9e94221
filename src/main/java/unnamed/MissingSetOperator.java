package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MissingSetOperator
  implements portal.publishers.Operation
{
  public final portal.publishers.Stateful[] getOperands()
  {
    return this.operands;
  }

  /**
   * Maps each connectable to the set of all integers its ranges cover, across every row and every
   * configured column pair.
   */
  private static Map buildIndex(portal.publishers.Table paramTable) {
    HashMap localHashMap = new HashMap();
    int i = 0;
    while (i < paramTable.size2())
    {
      for (PublisherPair aPublisherPair : PublisherUtil.connectablePairs)
      {
        BundleConnectable localBundleConnectable = (BundleConnectable)paramTable.getValue(i, aPublisherPair.first);
        IntegerRange localIntegerRange = (IntegerRange)paramTable.getValue(i, aPublisherPair.second);
        Set localSet;
        if ((localSet = (Set)localHashMap.get(localBundleConnectable)) == null)
        {
          localSet = new HashSet();
          localHashMap.put(localBundleConnectable, localSet);
        }
        localSet.addAll(localIntegerRange.enumerate());
      }
      i++;
    }
    return localHashMap;
  }

  public static portal.publishers.ValueCell create(Scope paramScope)
  {
    portal.publishers.ValueCell localValueCell = PublisherUtil.lookupPrimary(paramScope);
    portal.publishers.ChoosableTable localChoosableTable = PublisherUtil.connectablesOf(paramScope);
    return new portal.publishers.PublisherWrapper(new MissingSetOperator(localValueCell, localChoosableTable));
  }

  /**
   * Results are derived only; writes are ignored.
   */
  public final void inverse(Object paramObject)
  {
  }

  private MissingSetOperator(portal.publishers.ValueCell paramValueCell, portal.publishers.Table paramTable) {
    this.base = paramValueCell;
    this.records = paramTable;
    this.operands = new portal.publishers.ValueCell[] { this.base, new portal.publishers.PublishedTable(this.records) };
  }

  /**
   * For each connectable with a count n, collects the numbers 1 to n that no table row uses; a
   * connectable absent from the table gets all of 1 to n, and a count of 0 gives an empty set.
   */
  public final Object operate() {
    MissingSetOperator localMissingSetOperator = this;
    HashMap localHashMap = new HashMap();
    Map localMap1 = (Map)localMissingSetOperator.base.getValue();
    Map localMap2 = buildIndex(localMissingSetOperator.records);
    for (BundleConnectable localBundleConnectable : (Set<BundleConnectable>)localMap1.keySet())
    {
      int i = ((Integer)localMap1.get(localBundleConnectable)).intValue();
      Set localSet1 = new HashSet();
      Set localSet2 = (Set)localMap2.get(localBundleConnectable);
      for (int j = 1; j <= i; j++)
        if ((localSet2 == null) || (!localSet2.contains(NumberUtil.boxInt(j))))
          localSet1.add(NumberUtil.boxInt(j));
      localHashMap.put(localBundleConnectable, localSet1);
    }
    return localHashMap;
  }

  private final portal.publishers.ValueCell base;
  private final portal.publishers.Table records;
  private final portal.publishers.ValueCell[] operands;
}
