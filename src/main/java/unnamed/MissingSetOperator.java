/*
 * Computes, for each connectable, the numbers from 1 to its count that no record in the
 * connectables table uses. The base cell gives each connectable's count. buildIndex gathers the
 * numbers each connectable's ranges cover, over every column pair in
 * PublisherUtil.connectablePairs. operate then subtracts the used numbers from the counted ones.
 * The operands list the base cell and the table wrapped as a cell.
 */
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
   * Maps each connectable found in any paired column to the union of the numbers that its ranges
   * enumerate, across all rows.
   */
  private static Map buildIndex(portal.publishers.Table table) {
    HashMap index = new HashMap();
    int i = 0;
    while (i < table.size2())
    {
      for (PublisherPair aPublisherPair : PublisherUtil.connectablePairs)
      {
        BundleConnectable connectable = (BundleConnectable)table.getValue(i, aPublisherPair.first);
        IntegerRange range = (IntegerRange)table.getValue(i, aPublisherPair.second);
        Set numbers;
        // The set is created the first time a connectable is seen and reused for its later rows
        // and columns.
        if ((numbers = (Set)index.get(connectable)) == null)
        {
          numbers = new HashSet();
          index.put(connectable, numbers);
        }
        numbers.addAll(range.enumerate());
      }
      i++;
    }
    return index;
  }

  /**
   * Wraps a new operator in a PublisherWrapper, built over the scope's primary cell and its
   * connectables table.
   */
  public static portal.publishers.ValueCell create(Scope scope)
  {
    portal.publishers.ValueCell counts = PublisherUtil.lookupPrimary(scope);
    portal.publishers.ChoosableTable connectables = PublisherUtil.connectablesOf(scope);
    return new portal.publishers.PublisherWrapper(new MissingSetOperator(counts, connectables));
  }

  /**
   * Writes to the result are ignored.
   */
  public final void inverse(Object value)
  {
  }

  private MissingSetOperator(portal.publishers.ValueCell base, portal.publishers.Table records) {
    this.base = base;
    this.records = records;
    this.operands = new portal.publishers.ValueCell[] { this.base, new portal.publishers.PublishedTable(this.records) };
  }

  public final Object operate() {
    MissingSetOperator self = this;
    HashMap missing = new HashMap();
    Map counts = (Map)self.base.getValue();
    Map usedByConnectable = buildIndex(self.records);
    // Only connectables in the counts map appear in the result; numbers used by connectables
    // absent from it are dropped.
    for (BundleConnectable connectable : (Set<BundleConnectable>)counts.keySet())
    {
      int count = ((Integer)counts.get(connectable)).intValue();
      Set free = new HashSet();
      Set used = (Set)usedByConnectable.get(connectable);
      // Example: count 4 and used {2, 3} give {1, 4}; a connectable with no records gets all of 1
      // to count, and a count of 0 or less gives an empty set.
      for (int j = 1; j <= count; j++)
        if ((used == null) || (!used.contains(NumberUtil.boxInt(j))))
          free.add(NumberUtil.boxInt(j));
      missing.put(connectable, free);
    }
    return missing;
  }

  private final portal.publishers.ValueCell base;
  private final portal.publishers.Table records;
  private final portal.publishers.ValueCell[] operands;
}
