/*
 * Maps number codes to boxed flags through BinaryCodec, and flags back to Decimal codes; the
 * inverted setting switches both directions.
 */
package unnamed;

import portal.publishers.ValueConverter;

public final class ValueMapper implements ValueConverter
{
	private boolean inverted = false;

	public ValueMapper()
	{
		this(false);
	}

	public ValueMapper(final boolean inverted)
	{
		this.inverted = inverted;
	}

	public Object invoke(final Object o)
	{
		if (inverted)
		{
			return DisplayFlags.box(BinaryCodec.decodeAvailable(((Number) o).intValue()));
		}

		return DisplayFlags.box(BinaryCodec.decodeBoolean(((Number) o).intValue()));
	}

	public Object convert(final Object value)
	{
		if (inverted)
		{
			return new Decimal(((Boolean) value).booleanValue() ? 1 : 0);
		}

		// When not inverted, true encodes as 1 and false as 2, unlike the inverted pair 1 and 0.
		return new Decimal(((Boolean) value).booleanValue() ? 1 : 2);
	}
}
