/*
 * Wraps a byte array so it can serve as a map key and a sort key, with value equality, a content
 * hash, hex text and unsigned lexicographic order. The array is held by reference and returned as
 * is by getBytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey implements Comparable
{
	private byte[] bytes;

	public ByteArrayKey(byte[] bytes)
	{
		this.bytes = bytes;
	}

	public boolean equals(Object obj)
	{
		return (obj instanceof ByteArrayKey) &&
		Arrays.equals(bytes, ((ByteArrayKey)obj).bytes);
	}

	public int hashCode()
	{
		return ArrayUtils.hashByteArray(bytes);
	}

	public byte[] getBytes()
	{
		return bytes;
	}

	public String toString()
	{
		return HexCodec.encode(bytes);
	}

	/**
	 * Compares byte by byte as unsigned values; a shorter prefix sorts first.
	 */
	public int compareTo(Object o)
	{
		final ByteArrayKey other = (ByteArrayKey)o;
		final ByteArrayKey self2 = this;

		for (int i = 0; (i < self2.bytes.length) && (i < other.bytes.length);
				i++)
		{
			int diff = 0;

			// Masking with 0xff reads each byte as 0..255, so 0x80 sorts above 0x7f. For example,
			// {1, 0x80} against {1, 0x7f} gives 128 - 127 = 1.
			if ((diff = (self2.bytes[i] & 0xff) - (other.bytes[i] & 0xff)) != 0)
			{
				return diff;
			}
		}

		// When the shared prefix is equal, the length decides. For example, {1,2} against {1,2,3}
		// gives -1.
		return self2.bytes.length - other.bytes.length;
	}
}
