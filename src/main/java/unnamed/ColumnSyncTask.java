/*
 * Unlinks two columns from the slot links held in a table and records the affected entries in two
 * sorted maps. run copies both maps out of their cells and adds entries for the left column, its
 * linked slot and every row linked to either column's slot. It zeroes those rows' LINKED_SLOT
 * values, copies sinkB into sinkA, and writes both maps back. getOperands reports the five cells
 * and the table that run touches.
 */
package unnamed;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

final class ColumnSyncTask implements portal.publishers.OperandRunnable {
  /**
   * Index 1 is read as the left column and index 0 as the right, so the array needs at least two
   * entries.
   */
  private AdTree[] columns;
  private portal.publishers.ValueCell leftMap;
  private portal.publishers.ValueCell rightMap;
  private portal.publishers.Table table;
  private portal.publishers.ValueCell sinkA;
  private portal.publishers.ValueCell sinkB;

  ColumnSyncTask(PublisherRegistry ct,
                 final AdTree[] columns,
                 final portal.publishers.ValueCell destination,
                 final portal.publishers.ValueCell portMap,
                 final portal.publishers.Table modules,
                 final portal.publishers.ValueCell cableMap,
                 final portal.publishers.ValueCell cableMap2) {
    this.columns = columns;
    leftMap = destination;
    rightMap = portMap;
    table = modules;
    sinkA = cableMap;
    sinkB = cableMap2;
  }

  /**
   * Performs the Runnable task.
   */
  public final void run() {
    final wmt.common.framework.ContextId left = columns[1].getAd();
    final wmt.common.framework.ContextId right = columns[0].getAd();
    final int lSlot = left.getSlotNumber();
    final int rSlot = right.getSlotNumber();
    // Copies the maps into new TreeMaps so the cells' current maps are not changed in place; each
    // cell must hold a SortedMap or the cast fails.
    final Map valueTree = new TreeMap((SortedMap)leftMap.getValue());
    final Map ports = new TreeMap((SortedMap)rightMap.getValue());
    valueTree.put(left, syviza.definition.RepeaterMode.standard);
    ports.put(left, syviza.definition.IfCableFilter.NONE);
    // Slot numbers are 1-based and table rows are 0-based, so slot 3 reads row 2; a LINKED_SLOT
    // value of 0 means no link.
    final int lx = ((Decimal)table.getValue(lSlot - 1, syviza.definition.MibDefinitions.LINKED_SLOT)).intValue();
    if (lx != 0)
      ports.put(wmt.common.framework.ContextId.fromSlotNumber(lx),
                syviza.definition.IfCableFilter.NONE);
    table.setValue(lSlot - 1, syviza.definition.MibDefinitions.LINKED_SLOT, Decimal.ZERO);
    // For example, if row 4 links to the left slot, row 4 is zeroed, address 5 gets the standard
    // mode and the left slot's context gets no cable filter.
    for (int i = 0; i < table.size2(); ++i) {
      final int rx = ((Decimal)table.getValue(i, syviza.definition.MibDefinitions.LINKED_SLOT)).intValue();
      if (rx == lSlot || rx == rSlot) {
        table.setValue(i, syviza.definition.MibDefinitions.LINKED_SLOT,
                              Decimal.ZERO);
        valueTree.put(PublisherFactory9.toAddress(i + 1),
                      syviza.definition.RepeaterMode.standard);
        ports.put(wmt.common.framework.ContextId.fromSlotNumber(rx),
                  syviza.definition.IfCableFilter.NONE);
      }
    }
    sinkA.setValue(sinkB.getValue());
    rightMap.setValue(ports);
    leftMap.setValue(valueTree);
  }

  public final portal.publishers.Stateful[] getOperands() {
    return new portal.publishers.Stateful[] {
        leftMap, table, sinkA, sinkB, rightMap
    };
  }
}
