/*
 * Resolves a value to its string from the lookup map when the filter accepts the boxed row index
 * and the map has an entry. Otherwise it returns the argument unchanged.
 */
package portal.config.ethernet.erps;

import java.util.Map;

import unnamed.NumberUtil;
import unnamed.ObjectFilter;
import unnamed.Resolver;

final class MappedValueFunction implements Resolver
{
  private Map            lookupMap;
  private ObjectFilter   filter;
  
  MappedValueFunction(OamSettingsPanel owner, Map lookupMap, ObjectFilter filter)
  {
    this.lookupMap = lookupMap;
    this.filter = filter;
  }
  
  public final Object resolve(int index, Object argument)
  {
    // Initialize variables
    String                  string = (String) lookupMap.get(argument);
    
    // Qualify results
    return filter.applies(NumberUtil.boxInt(index)) && string != null
    ? (Object) string
    : argument;
  }
}
