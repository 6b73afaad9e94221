/*
 * Makes all rows that share a policer index carry the same VLAN name. Enabled rows with a positive
 * policer index and a non-blank VLAN are grouped by index into sorted sets of row positions.
 * Within each group, the trimmed VLAN of the lowest row position is copied to every other row in
 * that group.
 */
package portal.config.ethernet.erps;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;

import unnamed.CollectionUtils;
import unnamed.Decimal;
import unnamed.NumberUtil;

import syviza.definition.Tables;

final class PolicerVlanSyncTask implements OperandRunnable
{
  private Tables.CePolicierMapMib mib;
  
  PolicerVlanSyncTask(Tables.CePolicierMapMib mib)
  {
    this.mib = mib;
  }
  
  public final void run()
  {
    // Initialize variables
    Map                       rowMap = new HashMap();
    
    // Collect policed rows
    for (int index = 0; index < mib.size2(); index ++)
    {
      // Initialize variables
      int    policerIndex = ((Decimal) mib.policerIndex().get(index)).intValue();
      String vlanName     = ((String) mib.vlan().get(index)).trim();
      
      // Collect enabled policed rows with non-empty VLANs
      if (((Boolean) mib.enable().get(index)) == true && policerIndex > 0 && vlanName.length() > 0)
        ((Set) CollectionUtils.putIfAbsent(rowMap, NumberUtil.boxInt(policerIndex), new TreeSet())).add(NumberUtil.boxInt(index));
    }
    
    // Iterate collected rows
    for (Iterator i = rowMap.values().iterator(); i.hasNext();)
    {
      // Initialize variables
      Set        indexSet = (Set) i.next();
      Iterator   j = indexSet.iterator();
      // For example, rows 2, 5 and 7 on policer 4 with VLANs "a", "b" and " c" all end up with
      // "a". Each set has at least one member, since it is created only when a row is added to it.
      String     vlanName = ((String) mib.vlan().get(((Integer) j.next()).intValue())).trim();
      
      // Propagate VLAN to all rows in group
      while (j.hasNext() == true)
        mib.vlan().set(((Integer) j.next()).intValue(), vlanName);
    }
  }
  
  public final Stateful[] getOperands()
  {
    return new Stateful[] { mib };
  }
}
