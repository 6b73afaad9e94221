/*
 * Converts between an array of EthernetInternalPriority values and one Decimal bit field. Entry i
 * sits at bits 2i and 2i+1. convert packs them, and invoke unpacks exactly eight entries.
 */
package unnamed;

import portal.publishers.ValueConverter;
import syviza.definition.EthernetInternalPriority;

public final class CapabilityArrayCodec implements ValueConverter
{
	public final Object convert(final Object value)
	{
		final EthernetInternalPriority[] priorities = (EthernetInternalPriority[]) value;
		int capBits = 0;

		// two bits per priority
		for (int i = 0; i < priorities.length; ++i)
			capBits |= priorities[i].getValue() << (i << 1);

		return new Decimal(capBits);
	}

	public final Object invoke(final Object value) throws UnsupportedMibEncodingException
	{
		final int capBits = ((Decimal) value).intValue();
		final EthernetInternalPriority[] result = new EthernetInternalPriority[8];

		// Shifting right by 2i and masking with 3 reads one entry: capBits 6 (binary 0110) gives
		// entry 0 code 2 and entry 1 code 1.
		for (int i = 0; i < result.length; ++i)
			result[i] = (EthernetInternalPriority) EthernetInternalPriority.descriptor.lookup(3 & capBits >> (i << 1));

		return result;
	}
}
