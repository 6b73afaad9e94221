/*
 * Builds a sorted list of candidate port sets from a table: the empty set, plus one single-element
 * set for each row's port as read by PortTable.readPort with the given definition.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.CollectionComparator;
import unnamed.NumberUtil;

import syviza.definition.ObjectDef;

final class BridgeIndexSetBuilder implements Operation2
{
  private Table          table;
  private ObjectDef      objectDef;

  BridgeIndexSetBuilder(Table         table,
                        ObjectDef     codeDef)
  {
    this.table  = table;
    objectDef   = codeDef;
  }

  public final Object operate()
  {
    // The outer set needs a comparator because its elements are sets. Its first element is the
    // empty set, so the result is never empty, even for a table with no rows.
    TreeSet empty = new TreeSet(new CollectionComparator());
    empty.add(new TreeSet());

    for (int i = 0; i < table.getRowCount(); i++)
    {
      TreeSet set = new TreeSet();
      set.add(NumberUtil.boxInt(PortTable.readPort(objectDef, i, table)));
      empty.add(set);
    }

    return new ArrayList(empty);
  }
}
