/*
 * Two-way mapping between the per-port VLAN group ranges in a table and a list of lists indexed by
 * group. operate gathers, for each IntegerRange in a row's groupKey set, the primary of that row's
 * default VLAN. It returns the result of VlanPortConfig.mergeRanges as a list. inverse takes a
 * list where position i holds the ShelfSlots of group i. It sets each row's groupKey to the joined
 * ranges of the groups that list the row's port.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.MutableTable;
import portal.publishers.Operation;
import portal.publishers.PublisherUpdater;
import portal.publishers.Stateful;
import portal.publishers.Table;

import unnamed.CollectionUtils;
import unnamed.IntegerRange;
import unnamed.IteratorUtil;
import unnamed.NumberUtil;
import unnamed.ProtectedChannel;
import unnamed.ShelfSlot;

final class PortGroupMapping implements Operation
{
  private Table          table;

  PortGroupMapping(Table table)
  {
    this.table  = table;
  }

  public final Stateful[] getOperands()
  {
    return new Stateful[] {table};
  }

  public final void inverse(Object results)
  {
    List    map     = (List)      results;
    HashMap pagMap  = new HashMap();
    int vlanIndex   = 0;
    List portOrder;

    // pagMap maps each ShelfSlot to the set of list positions where it appears; a slot listed at
    // positions 0 and 2 gets {0, 2}.
    for (Iterator mapIt = map.iterator(); mapIt.hasNext();)
    {
      for (Iterator order = (portOrder = (List) mapIt.next()).iterator();
           order.hasNext();)
      {
        ((Set) CollectionUtils.putIfAbsent(pagMap,
            (ShelfSlot) order.next(), new HashSet())).add(
            NumberUtil.boxInt(vlanIndex));
      }

      // After this loop, vlanIndex equals the number of groups, which is the first index free for
      // new groups.
      vlanIndex++;
    } // for mapIt

    for (Iterator rows = IteratorUtil.iterator(PublisherUpdater.createView(table));
          rows.hasNext();)
    {
      MutableTable row = (MutableTable) rows.next();
      Set          indices;

      // A row whose port appears in no group gets a fresh single-index range taken from the next
      // free index. With 3 groups, the first such row gets 3 and the next gets 4.
      if ((indices = (Set) pagMap.get(row.getValue2(VlanPortConfig.portKey))) == null)
      {
        (indices = new TreeSet()).add(new IntegerRange(vlanIndex++));
        row.set(VlanPortConfig.groupKey, indices);
      }
      else
      {
        // Ports that appear in groups get their positions merged by IntegerRange.joinInts.
        row.set(VlanPortConfig.groupKey, IntegerRange.joinInts(indices));
      }
    }
  }

  public final Object operate()
  {
    HashMap                                ringValuesMap = new HashMap();
    MutableTable                           pkgRow;
    Iterator                               rows;

    // Every row must hold a SortedSet of IntegerRange under groupKey and a ProtectedChannel under
    // defaultVlanKey.
    for (rows = IteratorUtil.iterator(PublisherUpdater.createView(table)); rows.hasNext();)
    {
      for(Iterator r = ((SortedSet) (pkgRow = (MutableTable) rows.next()).
                              getValue2(VlanPortConfig.groupKey))
            .iterator();
          r.hasNext();)
      {
        ((List) CollectionUtils.putIfAbsent(ringValuesMap,
                                            (IntegerRange) r.next(),
                                             new ArrayList())).
          add(((ProtectedChannel) pkgRow.getValue2(VlanPortConfig.defaultVlanKey)).getPrimary());
      }
    }

    // ringValuesMap maps each range to the primaries of every row whose groupKey contains it, in
    // row order.
    return new ArrayList(VlanPortConfig.mergeRanges(ringValuesMap));
  }
}
