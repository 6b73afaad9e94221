package unnamed;

import portal.publishers.ReflectiveInvoker;

final class ValueExtractor implements ReflectiveInvoker
{
	
	// Decodes a CeLspMode from the bytes of a ByteArrayKey
	ValueExtractor( Host host )
	{
	}

	public final Object invoke(Object o)
	{
		ByteArrayKey rv;
		rv = (ByteArrayKey)o;
		// Reads a double from offset 0 of the key's bytes.
		return CeLspMode.fromValue(BinaryCodec.decodeDouble(rv.getBytes(), 0));
	}
}
