/*
 * A protocol object that carries one long value. writeTo writes the base object's data, then a
 * short length, then the value narrowed to 1, 2, 4 or 8 bytes according to getLength(). readFrom
 * reverses this with signed reads. validate compares the object's version with its length.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

import syviza.definition.ObjectDef;

public final class LongIntegerValue extends ProtocolObject {

   private long value;

   public LongIntegerValue(SlotContext slot, ObjectDef def, ObjectIdentifier2 objectID) {
      super(slot, def, objectID);
   }

   public final long getValue() {
      return this.value;
   }

   /**
    * The same as getValue, under the name the scaled values use.
    */
   public final long longValue() {
      return getValue();
   }

   /**
    * Two values are equal only when the base class says they are equal and both hold the same
    * long.
    */
   public final boolean equals(Object obj) {
      if (this == obj)
         return true;
      if (!(obj instanceof LongIntegerValue))
         return false;
      if (!super.equals(obj))
         return false;
      LongIntegerValue cmp = (LongIntegerValue)obj;
      if (this.value != cmp.value)
         return false;
      return true;
   }

   public final int hashCode() {
      int result = super.hashCode();
      // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves, then mixes it with
      // the base hash using 29.
      result = 29 * result + (int)(this.value ^ this.value >>> 32);
      return result;
   }

   public final void setLabel(String label) {
      try {
         // Parses decimal text only. Text such as "12a" or an empty string is rethrown as
         // IllegalArgumentException with the message "<label> not a long".
         this.value = Long.parseLong(label);
         return;
      }
      catch (NumberFormatException nfe) {
         throw new IllegalArgumentException(new StringBuffer().append(label).append(" not a long").toString());
      }
   }

   public final String toString() {
      return Long.toString(this.value);
   }

   public final void rejectLong(long val) {
      // Stores val directly, without checking it against getLength().
      this.value = val;
   }

   public final void setValue(Object val) {
      // Accepts any Number and keeps its longValue(), so a Double 3.9 becomes 3. A non-Number
      // throws ClassCastException.
      this.value = ((Number)val).longValue();
   }

   public final void writeTo(DataOutputStream stream, boolean writeValue, Map table) throws IOException {
      super.writeTo(stream, writeValue, table);
      // Without a value, a zero length is written and no value bytes follow.
      if (!writeValue) {
         stream.writeShort(0);
         return;
      }
      stream.writeShort(this.getLength());
      // The value is narrowed to the declared length. With length 2, for example, 70000 is written
      // as the short 4464.
      switch (this.getLength()) {
         case 1:
            stream.writeByte((byte)(int)this.value);
            break;
         case 2:
            stream.writeShort((short)(int)this.value);
            break;
         case 4:
            stream.writeInt((int)this.value);
            break;
         case 8:
            stream.writeLong(this.value);
            break;
         // For any other length the length short is already written, but no value bytes follow;
         // only a console message is printed.
         default:
            System.out.println(new StringBuffer().append("WMT doesn't support data types of size ").append(this.getLength()).toString());
            break;
      }
   }

   public final void readFrom(DataInputStream stream, boolean readValue, Map symbolTable) throws IOException {
      super.readFrom(stream, readValue, symbolTable);
      if (!readValue) {
         return;
      }
      // The reads are signed, so a single byte 0xFF comes back as -1.
      switch (this.getLength()) {
         case 1:
            this.value = stream.readByte();
            break;
         case 2:
            this.value = stream.readShort();
            break;
         case 4:
            this.value = stream.readInt();
            break;
         case 8:
            this.value = stream.readLong();
            break;
         default:
            // Lengths other than 1, 2, 4 and 8 make decoding fail with DecodeException.
            throw new DecodeException(new StringBuffer().append("Decode failure (DA_LongInt): WMT doesn't support ").append(this.getLength()).append(" byte Long types").toString());
      }
   }

   protected final void validate() throws DecodeException {
      // Fails with both numbers in the message whenever getVersion() and getLength() differ.
      if (this.getVersion() != this.getLength())
         throw new DecodeException(new StringBuffer().append("Received long integer object (").append(this.getDefinition().getName()).append(") has invalid length. Expected: ").append(this.getLength()).append(" Actual: ").append(this.getVersion()).toString());
   }

}
