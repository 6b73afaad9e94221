/*
 * Named byte buffer with a link to a next segment; copyFrom returns a new segment with the same
 * name holding its own copy of length bytes read from a source at offset.
 */
package unnamed;

public final class ByteSegment
{
	private byte[] data;
    ByteSegment next;
    public final String name;

	protected ByteSegment(final String name)
	{
		this.name = name;
	}

	protected final ByteSegment copyFrom(final ByteSource byteSource, final int offset, final int length)
	{
		final ByteSegment childSegment;
		(childSegment = new ByteSegment(this.name)).data = new byte[length];
		// System.arraycopy throws IndexOutOfBoundsException when the slice runs past the source
		// array or offset or length is negative.
		System.arraycopy(byteSource.bytes, offset, childSegment.data, 0, length);
		return childSegment;
	}
}
