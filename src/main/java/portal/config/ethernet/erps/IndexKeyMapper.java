package portal.config.ethernet.erps;

import portal.publishers.ValueConverter;
import unnamed.NumberUtil;
import unnamed.ObjectIdentifier2;

/**
 * Only key-to-index mapping is supported; convert always returns null.
 */
final class IndexKeyMapper implements ValueConverter
{
	public Object convert(Object x)
	{
		return null;
	}

	// A single part key maps to its value, a two part key
	// maps to (second - 1) * 11 + first.
	public Object invoke(Object key)
	{
		int index;
		
		ObjectIdentifier2 oid = ((ObjectIdentifier2)key);
		
		if(oid.isSingleton())
			index = ((ObjectIdentifier2)key).getInt(0);
		else
			index = (oid.getInt(1)-1)*11
					+oid.getInt(0);
		
		return NumberUtil.boxInt(index);
	}
}
