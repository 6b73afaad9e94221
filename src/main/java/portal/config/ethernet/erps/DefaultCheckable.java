package portal.config.ethernet.erps;

import portal.publishers.ValueConverter;
import unnamed.Decimal;
import unnamed.NumberUtil;

/**
 * The key mapping of tables keyed by a plain port index (such as an interface index column): the
 * key is the index itself. Only key-to-index mapping is supported; convert always returns null.
 */
final class DefaultCheckable implements ValueConverter
{
	public Object convert(Object x)
	{
		return null;
	}

	public Object invoke(Object key)
	{
		return NumberUtil.boxInt(((Decimal)key).intValue());
	}
}
