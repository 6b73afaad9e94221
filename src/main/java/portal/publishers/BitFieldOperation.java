package portal.publishers;

import unnamed.ArrayUtils;
import unnamed.ByteArrayKey;
import unnamed.Decimal;

/**
 * Read and write a field of bytes within a byte array value.
 */
public final class BitFieldOperation implements Operation
{
   /**
    * Creates a publisher for the field of count bytes at startIdx within a block of size bytes
    * @param startIdx in the object
    * @param count of bytes
    * @param size of field to retain
    */
   public static ValueCell createBitField(ValuePublisher source, int startIdx, int count, int size)
   {
      // Uses count bytes from startIdx in a block of size bytes.
      BitFieldOperation bitFieldOperation = new BitFieldOperation(source, startIdx, count, size);
      PublisherWrapper wrapper = new PublisherWrapper(bitFieldOperation);
      return wrapper;
   }

   /**
    * Maintain fields
    * @param field to store
    * @param startBit byte offset of the field
    * @param width of the field in bytes
    * @param blockSize total
    */
   private BitFieldOperation(ValuePublisher field, int startBit, int width, int blockSize)
   {
      _operand = field;
      _startBit = startBit;
      _length = width;
      // The field must fit inside the block.
      assert (_startBit + _length) <= blockSize;
      _blockSize = blockSize;
   }

   public final Stateful[] getOperands()
   {
      return new Stateful[] {_operand};
   }

   /**
    * @param current string
    * @param start index
    * @param count of interest
    * @return retrieved value
    */
   public static long readBits(byte[] current, int start, int count)
   {
      // Reads big endian; bytes past the array end count as zero, e.g. bytes 01 02 give 258.
      long val = 0;
      for(int i = 0; i < count; ++i)
      {
         val <<= 8;
         if(current.length > i + start)
            val |= current[i + start] & 0x00ff;
      }
      return val;
   }

   public final void inverse(Object v)
   {
      Decimal d = (Decimal) v;
      // Copy the block and write the field into it, lowest byte last
      byte[] copy = ArrayUtils.copyOf(((ByteArrayKey) _operand.getValue()).getBytes(), _blockSize);
      int index = _startBit + _length - 1;
      long accumulator = d.longValue();

      for(int i = 0; i < _length; ++i)
      {
         // Writes lowest byte at the highest index, so 258 in 2 bytes becomes 01 02; higher bits
         // are dropped.
         copy[index] = (byte) (0x0ff & accumulator);
         accumulator >>= 8;
         --index;
      }

      _operand.setValue(new ByteArrayKey(copy));
   }

   public final Object operate()
   {
      byte[] current = ((ByteArrayKey) _operand.getValue()).getBytes();
      long val = readBits(current, _startBit, _length);

      Decimal d = new Decimal(val);
      return d;
   }

   /**
    * Look
    */
   private final ValuePublisher _operand;
   private final int _startBit;
   private final int _length;
   private final int _blockSize;
}
