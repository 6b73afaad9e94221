/*
 * Reads signed big-endian integers from a byte array: 4 or 8 bytes are copied from the index and
 * read as two's complement, so bytes FF FF FF FE give -2.
 */
package wmt.common.components;

import java.math.BigInteger;

public final class ByteReader
{
   private byte[] data;
   
   public ByteReader(byte[] value)
   {
      data = value;
   }

   public final long readLong(int index)
   {
      byte[] copy = copyBytes(index, 8);
      return new BigInteger(copy).longValue();
   }
   
   public final int readInt(int index)
   {
      byte[] copy = copyBytes(index, 4);
      return new BigInteger(copy).intValue();
   }
   
   private byte[] copyBytes(int index, int count)
   {
      byte[] out = new byte[count];
      System.arraycopy(data, index, out, 0, count);
      return out;
   }
}
