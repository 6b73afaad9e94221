/*
 * Converter whose invoke turns a PortSpeed into its boxed int value, while convert always returns
 * null.
 */
package unnamed;

import portal.publishers.ValueConverter;

final class ObjectValueMapper
	implements ValueConverter
{
	public final Object invoke(final Object val)
	{
		final PortSpeed ps = (PortSpeed) val;
		return NumberUtil.boxInt(ps.getValue());
    }

	public final Object convert(final Object val)
	{
		return null;
	}
}
