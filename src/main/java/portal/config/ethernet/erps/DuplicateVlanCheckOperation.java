/*
 * Scans the policer map table and returns a boxed display flag. The flag is true when some policer
 * index is paired with two different trimmed VLAN names among enabled rows that have a non-blank
 * VLAN and a positive index.
 */
package portal.config.ethernet.erps;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation2;

import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.NumberUtil;

import syviza.definition.Tables;

final class DuplicateVlanCheckOperation implements Operation2
{
  private Tables.CePolicierMapMib mib;
  
  DuplicateVlanCheckOperation(Tables.CePolicierMapMib mib)
  {
    this.mib = mib;
  }
  
  /**
   * The map keeps the last name seen per index, so each row is compared with the previous
   * qualifying row for that index. For example, enabled rows ("10", policer 3) and (" 20 ",
   * policer 3) give true, because "20" differs from "10".
   */
  public final Object operate()
  {
    // Initialize variables
    Map     vlanMap   = new HashMap();
    // Once set, this flag is never cleared for the rest of the scan.
    boolean duplicate = false;
    
    // Collect non-empty, enabled VLANs by policer index
    for (int index = 0; index < mib.size2(); index ++)
    {
      // Initialize variables
      String     vlanName  = ((String) mib.vlan().get(index)).trim();
      int        policerId = ((Decimal) mib.policerIndex().get(index)).intValue();
      String     vlanName2;
      
      // Apply logic to active, non-empty entries
      if ((Boolean) mib.enable().get(index) && vlanName.length() > 0 && policerId > 0)
      {
        // Validate VLAN for current index
        if ((vlanName2 = (String) vlanMap.get(NumberUtil.boxInt(policerId))) != null &&
            vlanName2.trim().equals(vlanName) == false)
          duplicate = true;
        
        // Build map
        vlanMap.put(NumberUtil.boxInt(policerId), vlanName);
      }
    }
    
    // Return results
    return DisplayFlags.box(duplicate);
  }
}
