/*
 * Converts between the program's binary field layouts and Java values. It handles timestamps with
 * an optional zone, 4-byte integers, little-endian doubles, coded booleans and sets of enum
 * entries packed as bit masks. For bit sets, bitIndices and packBits are inverses and number bits
 * from the most significant bit of the first byte. The set encoders and decoders turn those
 * positions into counts from the least significant bit, so an entry with code c uses bit c-1 from
 * the low end. An instance serves as an IndexMapper that subtracts a fixed offset from each
 * entry's code. encodeSetAsInt uses offset 1, which matches the offset-1 OffsetIndexer in
 * decodeSetFromLong.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import javax.swing.text.NumberFormatter;

import wmt.common.framework.ZonedDate;

public class BinaryCodec
    implements IndexMapper
{

    /**
     * Subtracted from every entry code in indexFor.
     */
    private int offset;
    
    BinaryCodec(int offset)
    {
        this.offset = offset;
    }

    /**
     * The value must be an EnumBase. With offset 1, code 3 maps to index 2.
     */
    public final Integer indexFor(Object value)
    {
        return NumberUtil.boxInt(((EnumBase)value).getCode() - this.offset);
    }

    /**
     * Leaves offset at 0, so the index equals the code.
     */
    public BinaryCodec()
    {
    }

    /**
     * Layout: bytes 0-1 hold the big-endian year, then month (1-12), day, hour, minute, second and
     * tenths of a second. An 11-byte form adds the zone as a sign character, hours and minutes.
     * The 8-byte form uses the JVM default zone, and any other length throws.
     */
    public static ZonedDate decodeTimestamp(byte bytes[])
    {
        if(bytes.length == 8 || bytes.length == 11)
        {
            TimeZone zone;
            if(bytes.length == 8)
            {
                zone = TimeZone.getDefault();
            } else
            {
                zone = decodeTimeZone(bytes, 8);
            }
            int yr = ((bytes[0] & 0xff) << 8) + (bytes[1] & 0xff);
            // Calendar months are 0-based, so a stored 1 (January) becomes 0.
            int m = (bytes[2] & 0xff) - 1;
            int day = bytes[3] & 0xff;
            int hour = bytes[4] & 0xff;
            int min = bytes[5] & 0xff;
            int sec = bytes[6] & 0xff;
            int tenths = bytes[7] & 0xff;
            Calendar c;
            (c = new GregorianCalendar(zone)).clear();
            c.set(yr, m, day, hour, min, sec);
            int ms = tenths * 100;
            // Field 14 is Calendar.MILLISECOND. A tenths byte of 7 becomes 700 ms.
            c.set(14, ms);
            return new ZonedDate(c.getTime(), zone);
        } else
        {
            throw new IllegalArgumentException("time is the wrong length (temporal distortion) " + bytes.length);
        }
    }

    public static TimeZone decodeTimeZone(byte bytes[], int start)
    {
        // The sign byte is used as a character and is expected to be '+' or '-'.
        final char sign = (char)bytes[start];
        NumberFormat twoDigits = NumberFormat.getIntegerInstance();
        twoDigits.setMinimumIntegerDigits(2);
        NumberFormatter formatter = new NumberFormatter(twoDigits);
        final int hour = bytes[start + 1] & 0xff;
        final int min = bytes[start + 2] & 0xff;
		String hour_str;
		String min_str;
        try
        {
            hour_str = formatter.valueToString(new Integer(hour));
            min_str = formatter.valueToString(new Integer(min));
        }
        catch(ParseException e)
        {
            throw new IllegalArgumentException();
        }
        // Bytes '+', 5, 30 give the ID "GMT+05:30". Each part is zero-padded to two digits by the
        // formatter.
        return TimeZone.getTimeZone("GMT" + sign + hour_str + ":" + min_str);
    }

    /**
     * Produces the 11-byte form read by decodeTimestamp. The fields are taken in the date's own
     * zone.
     */
    public static byte[] encodeTimestamp(ZonedDate date)
    {
        Calendar calendar;
        (calendar = new GregorianCalendar(date.getTimeZone())).clear();
        calendar.setTime(date.getDate());
        // Calendar fields 1, 2, 5, 11, 12 and 13 are YEAR, MONTH (0-based, hence the +1),
        // DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and SECOND.
        final int year = calendar.get(1);
        final int month = calendar.get(2) + 1;
        final int day = calendar.get(5);
        final int hour = calendar.get(11);
        final int min = calendar.get(12);
        final int sec = calendar.get(13);
        // Fields 15 and 16 are ZONE_OFFSET and DST_OFFSET, so daylight saving at that instant is
        // included. For -18000000 ms: not positive, 18000 s, 5 hours, 0 minutes, giving '-', 5, 0.
        final int offsetMillis = calendar.get(15) + calendar.get(16);
        final boolean positive = offsetMillis >= 0;
        final int offsetSeconds = Math.abs(offsetMillis) / 1000;
        final int offsetHours = offsetSeconds / 3600;
        final int offsetMinutes = (offsetSeconds - offsetHours * 3600) / 60;
        byte bytes[] = new byte[11];
        final int yr_strip = Math.abs(year);
        // High byte of the year, then the low byte. For example, 2024 gives 0x07, 0xE8.
        bytes[0] = (byte)(yr_strip >> 8 & 0xff);
        bytes[1] = (byte)yr_strip;
        bytes[2] = (byte)month;
        bytes[3] = (byte)day;
        bytes[4] = (byte)hour;
        bytes[5] = (byte)min;
        bytes[6] = (byte)sec;
        // The tenths byte is written as 0, so sub-second time does not survive a round trip.
        bytes[7] = 0;
        // sign of the zone offset: '+' or '-'
        if(positive)
            bytes[8] = 43;
        else
            bytes[8] = 45;
        bytes[9] = (byte)offsetHours;
        bytes[10] = (byte)offsetMinutes;
        return bytes;
    }

    public static String trimField(String field)
    {
        // Keeps characters 22 to 53 and strips surrounding spaces. A string shorter than 54
        // characters makes substring throw.
        return field.substring(22, 54).trim();
    }

    public static Decimal unsignedDecimal(final Decimal decimal)
    {
        // Reinterprets the 32-bit int as unsigned, then applies scale 3. An int of -1 becomes
        // 4294967295 and so 4294967.295.
        long l = (long)decimal.intValue() & 0xffffffffL;
        BigInteger bg = BigInteger.valueOf(l);
		final Decimal t_unsignedDecimal = new Decimal(new BigDecimal(bg, 3));
        return t_unsignedDecimal;
    }

    public static BigDecimal toDecimal(int i)
    {
        // Scale 3 divides by 1000, so 1500 becomes 1.500.
        return new BigDecimal(BigInteger.valueOf(i), 3);
    }

    public static long decodeUnsignedInt(byte bytes[])
    {
        if (bytes.length != 4) {
            throw new IllegalArgumentException("Length of byte array must be 4.");
        }
        // Reads the bytes as a big-endian two's complement int, then masks it to unsigned. FF FF
        // FF FF gives 4294967295.
        return (long)(new BigInteger(bytes)).intValue() & 0xffffffffL;
    }

    public static int decodeInt(byte bytes[]) {
        if (bytes.length != 4) {
			final String name = "Length of byte array must be 4.";
	        throw new IllegalArgumentException(name);
        }
		final BigInteger bigint = new BigInteger(bytes);
        // Signed form of the same read: FF FF FF FF gives -1.
        return bigint.intValue();
    }

    public static double decodeDouble(byte bytes[], int index)
    {
		// Reads the 8 bytes at index in little-endian order. Fewer than 8 bytes from index makes
		// wrap throw.
		final ByteBuffer tmpBuf = ByteBuffer.wrap(bytes, index, 8);
		final ByteOrder endian = ByteOrder.LITTLE_ENDIAN;
		final ByteBuffer bb = tmpBuf.order(endian);
        return bb.getDouble();
        
    }

    /**
     * 1 means true and 2 means false; any other code throws.
     */
    public static boolean decodeBoolean(int i)
    {
        if(i == 1)
        {
            return true;
        }
        if(i == 2)
        {
        	return false;
        }
        throw new IllegalArgumentException("Illegal truth value (" + i + ")");
    }

    /**
     * Same codes as decodeBoolean, but any unknown code yields false instead of throwing.
     */
    public static boolean decodeBooleanLenient(int i, boolean flag)
    {
        if(i == 1)
        {
            return true;
        }
        if(i == 2)
        {
        	return false;
        }
        return false;
    }

    /**
     * Uses 1 and 0, unlike decodeBoolean's 1 and 2.
     */
    public static boolean decodeAvailable(int i)
    {
        if(i == 1)
        {
            return true;
        }
        if(i == 0)
        {
            return false;
        } else
        {
        	final String v_165 = "Illegal available value (" + i + ")";
        	throw new IllegalArgumentException(v_165);
        }
    }

	public static Set decodeSetFromLong(long l, final int numBytes, 
			EnumRegistry registry, final int reserved)
	{
		// toByteArray gives the minimal big-endian two's complement bytes, so 5 gives one byte.
		byte value[]				= BigInteger.valueOf(l).toByteArray();
	    byte master_buf[]			= new byte[numBytes];
	
	    // right-align the value in a buffer of numBytes bytes
	    for (int k = 0; k < numBytes; k++) {
			// Right-aligns the value and fills the higher bytes with its sign. -2 with numBytes 2
			// gives FF FE. Bytes beyond numBytes are dropped.
			if (k < value.length)
	    		master_buf[master_buf.length - k - 1] = value[value.length - k - 1];
	    	else
	    		master_buf[master_buf.length - k - 1] = (byte)(l < 0 ? 0xff : 0);
	    }
	
	    int bitLen = numBytes << 3;
		int start_idx = 1;
	    // Example: l = 5, numBytes 1. The buffer is 0x05, bitIndices gives 5 and 7, and the bits
	    // from the low end are 2 and 0, so codes 3 and 1 are looked up.
	    return decodeSetFromBytes(master_buf, new OffsetIndexer(registry, start_idx), bitLen);
	}

	public static Set decodeSet(
			byte[] bytes, 
			EnumRegistry registry, 
			int numBits)
	{
		int js[]			 = bitIndices(bytes);
		Set objectset        = new HashSet();
		
		int numComps	 	 = js.length;
		
		for (int i =0; i < numComps; i++) 
		{
			// Unlike the other decoders, this counts from the most significant bit. Byte 0x80
			// looks up code 1, and numBits is not used.
			objectset.add(registry.lookup(js[i] + 1));
		}
	
		return objectset;
	}
	
	
	private static int[] toIntArray(List list)
	{
	    int ai[] = new int[list.size()];
	    for(int i = 0; i < list.size(); i++)
	        ai[i] = ((Integer)list.get(i)).intValue();
	
	    return ai;
	}
	
	public static Set decodeSetFromInt(
			int i, 
			ValueProvider3 provider, 
			int numBytes)
	{
	        final byte[] bytes = new byte[numBytes];
	        
	        for(int k = 0; k < numBytes; k++)
	        {
				// Takes the low byte each round, filling from the right, so 0x0102 with numBytes 2
				// gives 01 02.
				bytes[numBytes - k - 1] = (byte)i;
	            i >>= 8;
	        }
	
	        return decodeSetFromBytes(bytes, provider, numBytes << 3);
	}
	
	public static Set decodeSetFromBytes(
			final byte[] bytes, 
			final ValueProvider3 provider, 
			final int numBits)
	{
		final int js[]			 	 = bitIndices(bytes);
		Set objectset        		 = new HashSet();
		
		for (int loop_idx = 0; loop_idx < js.length; loop_idx++)
		{
			// Turns a most-significant-first position into a count from the low end. Null results
			// are skipped, and duplicates merge in the set.
			Object od = provider.provide(numBits - js[loop_idx] - 1);
			
			if  ( od != null)
			{
				objectset.add(od);
			}
		}

		return objectset;
	
	}
	
	
	// Returns the positions of all set bits, most significant bit of the first byte first
	public static int[] bitIndices(byte[] bytes)
	{
	    List list = new ArrayList();
		// Example: bytes 81 01 give positions 0, 7 and 15. An empty array gives no positions.
		int bitNum         	 = bytes.length << 3;
	    for (int loop_idx = 0; loop_idx < bitNum; loop_idx++)
	    {
			int byteNum 			= loop_idx / 8;
			int mask		 		= 128 >> loop_idx % 8;
	
			if (((bytes[byteNum] & 0xff) & mask) == mask) {
				list.add(new Integer(loop_idx));
	        }
	    }
	    
	    int[] res = new int[list.size()];
		int i_17 = 0;
	
		for (Iterator iter = list.iterator(); iter.hasNext();)
		{
	        res[i_17++] = ((Integer) iter.next()).intValue();
	    }
	
	    return res;
	}
	
	public static byte[] packBitsAuto(int[] bitIndices)
	{
	    if(bitIndices.length <= 0)
	        return new byte[0];
		
	    int j = -1;
		for (int loop_idx = 0; loop_idx < bitIndices.length; loop_idx++)
	    {
	        final int bn = bitIndices[loop_idx];
	        if(bn < 0)
	        {
	            throw new IllegalArgumentException();
	        }
	        j = Math.max(j, bn);
		}
	    // Sizes the buffer just large enough for the highest index. Indices 0 and 9 give a maximum
	    // of 9, so 2 bytes: 80 40.
	    return packBits(bitIndices, j / 8 + 1);
	}

	public static int encodeSetAsInt(Set s, int numBytes, int base)
	{
	    // Code c sets bit c-1 from the low end. Codes 1 and 3 with numBytes 1 give 0x05 = 5. With
	    // 4 bytes, a set top bit makes the int negative.
	    byte bytes[] = encodeSet(s, numBytes, new BinaryCodec(1));
	    return (new BigInteger(bytes)).intValue();
	}
	
	public static byte[] encodeSet(Collection collection, int numBytes, IndexMapper objectindex)
	{
	    List list 					= new ArrayList();
		final int bitPos           	= numBytes << 3;
		
		Iterator iter = collection.iterator();
		while (iter.hasNext())
	    {
	        Object obj = iter.next();
	        final Integer idx      = objectindex.indexFor(obj);
	        
	        if(idx != null)
	        {
	            // An index should be in 0 to numBytes*8-1. Index 0 becomes the last bit of the
	            // last byte.
	            list.add(NumberUtil.boxInt(bitPos - idx.intValue() - 1));
	        }
	    }
	
	    return packBits(toIntArray(list), numBytes);
	}

	public static byte[] packBits(int[] is, int size) {
		byte master_buf[]                = new byte[size];
	
		for (int arrayIdx = 0; arrayIdx < is.length; arrayIdx++)
		{
			int n 							= is[arrayIdx];
			int byteNum         	 		= n / 8;
			int mask 						= 128 >> n % 8;

			// ORs each bit in, so repeated positions are harmless. A position at or beyond size*8
			// throws ArrayIndexOutOfBoundsException.
			master_buf[byteNum] 			= (byte) (master_buf[byteNum] & 0xff | mask);
		}
		return master_buf;
	}

	
}
