/*
 * Returns the distinct ports of all table rows, read with PortTable.readPort and
 * MibDefinitions.portDefinition, as a list in ascending order.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.NumberUtil;

import syviza.definition.MibDefinitions;

final class ListedValueCollector implements Operation2
{
  private Table          table;

  ListedValueCollector(Table table)
  {
    this.table  = table;
  }

  public final Object operate()
  {
    // The TreeSet removes duplicate ports and sorts them before the list is built; an empty table
    // gives an empty list.
    TreeSet set = new TreeSet();

    for (int i = 0; i < table.getRowCount(); i++)
    {
      set.add(NumberUtil.boxInt(PortTable.readPort(MibDefinitions.portDefinition, i, table)));
    }

    return new ArrayList(set);
  }
}
