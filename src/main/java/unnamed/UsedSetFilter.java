/*
 * Row filter that keeps a row only when its NcmMappings id column holds a Decimal whose int value
 * is in the used set; equality and hashing go through ReflectionUtils.
 */
package unnamed;

import java.util.Set;

import portal.config.ncm.NcmMappings;
import portal.publishers.MutableTable;
import portal.publishers.RowFilter;

public final class UsedSetFilter
  implements Expression2, RowFilter
{
    private final Set _used;
    
    public UsedSetFilter(Set used)
    {
      _used = used;
    }
    
    public final boolean applies(MutableTable paramMutableTable)
    {
        Decimal id = (Decimal) paramMutableTable.getValue2(NcmMappings.idColumn);
        // A null set or a missing id rejects the row; with used {5}, an id of 5 passes.
        if (_used != null && id != null && _used.contains(NumberUtil.boxInt(id.intValue()))) {
          return true;
        }
        return false;
    }
    
	public final boolean equals(Object paramObject)
    {
        return ReflectionUtils.reflectionEquals(this, paramObject);
    }
    
	public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
