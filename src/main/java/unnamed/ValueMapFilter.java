/*
 * Row filter that accepts an options row only when its mapped columns equal the values read from
 * the first row of a detail table.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class ValueMapFilter implements Expression2, portal.publishers.RowFilter
{
	private final Map _valueMap;
	
	private final boolean _valid;

	ValueMapFilter(PairHolder[] mappings, portal.publishers.Table detailPublisher)
	{
		Map valueMap = new HashMap();
		
		// An empty detail table leaves the map empty and makes applies reject every row.
		_valid = (detailPublisher.size2() > 0);
		
		if(detailPublisher.size2() > 0)
		{
			for(int i = 0; i < mappings.length; i++)
			{
				PairHolder mapping = mappings[i];

				Object detailValue = detailPublisher.getValue(
					0,
					mapping.first);
				
				// If two mappings share the same second column, the later mapping wins.
				valueMap.put(
					mapping.second,
					detailValue);
			}
		}
		
		_valueMap = valueMap;
	}

	public boolean applies(portal.publishers.MutableTable options)
	{
		if(!_valid)
			return false;
		
		// Every mapped column must match. With no mappings and a non-empty detail table, every row
		// is accepted. Each option value must be a non-null Decimal.
		for(Iterator it = _valueMap.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry entry = (Map.Entry)it.next();
			
			Decimal fieldValue = (Decimal)options.getValue2(
				(portal.publishers.Checkable)entry.getKey());

			if(!fieldValue.equals(entry.getValue()))
				return false;
		}
		
		return true;
	}

	public boolean equals(Object other)
	{
		return ReflectionUtils.reflectionEquals(
			this,
			other);
	}

	public int hashCode()
	{
		return ReflectionUtils.reflectionHashCode(this);
	}

}
