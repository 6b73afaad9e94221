/*
 * Accepts a pair when the set stored under the feature-flags key of the row, held as the first
 * element, contains the second element.
 */
package portal.config.ethernet.erps;

import java.util.Set;

import portal.publishers.RowValues;

import unnamed.Filter;
import unnamed.Pair;

final class ContainsFilter implements Filter
{
  ContainsFilter(GevSettingsPanel panel)
  {
  }
  
  public final boolean applies(Object argument)
  {
    // Initialize variables
    Pair    pair = (Pair) argument;
    
    // Check membership in the row's set
    return ((Set) ((RowValues) pair._x).getValue2(EthernetPortPublishers.featureFlagsKey)).contains(pair._y);
  }
}
