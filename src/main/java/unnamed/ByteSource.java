package unnamed;

/**
 * The bytes that segments are copied out of.
 */
public class ByteSource
{
	public final byte[] bytes;

	public ByteSource(final byte[] bytes)
	{
		this.bytes = bytes;
	}
}
