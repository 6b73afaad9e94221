/*
 * Performance sample holding a count, a double value and a time. It is either empty and marked
 * invalid, or decoded from a byte record at an offset.
 */
package unnamed;

import java.math.BigInteger;

final class PerfSample
{
	final long count;
	final double fo;
	final long time;
	final long start;
	final boolean valid;

	public PerfSample(long start, long time)
	{
		this.time = time;
		this.start = start;
		
		count= 0;
		fo= 0.0;
		valid = false;
	}
	
	public String toString()
	{
		return "(c = " + count + ", fo=" + fo + ", time=" + time + ")";
	}
	
	/**
	 * The record layout from the offset is a 4-byte count, an 8-byte double at offset + 4 and a
	 * 4-byte time at offset + 12, so 16 bytes must be available.
	 */
	public PerfSample(long start, byte[] item, int offset)
	{
		this.start = start;
		
		BigInteger read = new BigInteger(item);
		byte[] accum = new byte[4];
		System.arraycopy(item, offset, accum, 0, accum.length);
		this.count = BinaryCodec.decodeInt(accum);
		this.fo = BinaryCodec.decodeDouble(
			item,
			offset + accum.length);
		// The accum buffer is reused here for the time field that follows the double.
		System.arraycopy(
			item,
			offset + accum.length + 8,
			accum,
			0,
			accum.length);
		this.time = BinaryCodec.decodeInt(
			accum);
		valid = true;
	}
}
