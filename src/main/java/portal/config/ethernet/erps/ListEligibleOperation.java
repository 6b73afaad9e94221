/*
 * Lists the SSM quality levels selectable for the option type in the kind source. The none level
 * is always listed, codes below 256 are listed only under Option I, and all other codes only under
 * Option II.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import syviza.definition.SsmOptionType;
import syviza.definition.SsmQualityLevel;

final class ListEligibleOperation implements Operation2
{
  private ValueCell  kindSource;
  
  ListEligibleOperation(ConfigPanel panel, ValueCell kindSource)
  {
    this.kindSource = kindSource;
  }
  
  public final Object operate()
  {
    // Initialize variables
    List   list = new ArrayList();
    
    // Apply filtering rules to selectables
    for (SsmQualityLevel level : (SsmQualityLevel[]) SsmQualityLevel.typeInfo.values())
    {
      // CASE:  None
      if (level == SsmQualityLevel.none)
      {
        list.add(level);
        continue;
      }
      
      // CASE:  Option I
      if (level.getCode() < 256)
      {
        if (SsmOptionType.OPTION_I.equals(kindSource.getValue()))
          list.add(level);
        // This continue stops a code below 256 from falling through to the Option II test.
        continue;
      }
      
      // CASE:  Option II
      if (SsmOptionType.OPTION_II.equals(kindSource.getValue()))
          list.add(level);
    }
    
    // Done
    return list;
  }
}
