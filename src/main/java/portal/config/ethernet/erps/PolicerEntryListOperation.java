/*
 * Lists each schedule table row as a pair of its one-based position and its name, so the first row
 * becomes (1, name of row 0).
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;

import portal.publishers.Operation2;

import unnamed.NumberUtil;
import unnamed.Pair;

final class PolicerEntryListOperation implements Operation2
{
  private CeSimplePolicer.PolicerScheduleTableAndName scheduleTable;
  
  PolicerEntryListOperation(CeSimplePolicer.PolicerScheduleTableAndName scheduleTable)
  {
    this.scheduleTable = scheduleTable;
  }
  
  /**
   * An empty table gives an empty list.
   */
  public final Object operate()
  {
    // Initialize variables
    ArrayList                                list = new ArrayList();
    
    // Form entry list
    for (int index = 0; index < scheduleTable.size2(); index ++)
      list.add(Pair.create(NumberUtil.boxInt(index + 1), scheduleTable.name().get(index)));
    
    // Done
    return list;
  }
}
