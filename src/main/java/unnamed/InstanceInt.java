package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An int stored as a one-byte type tag of 1, then 7-bit groups, most significant first.
 */
public class InstanceInt extends PersistentRecord 
{
	protected int value = 0; 

	public InstanceInt()
	{
	}

	public InstanceInt(int inInt)
	{
		this.value = inInt;
	}

	final void writeTo(DataOutputStream dos) throws IOException
	{
		dos.writeByte(1); // type tag
		int tempValue = value;

		// Count the 7-bit groups needed, so the most significant
		// group can be put on the wire first.
		int count = 1; // We'll need at least 1 byte.
		// Counts groups with an unsigned shift, so negatives take 5 bytes; 300 needs 2: 0x82 then
		// 0x2C.
		for(int rest = tempValue >>> 7; rest != 0; rest >>>= 7)
		{
			count++;
		}

		// Leading bytes carry the continuation bit.
		for(int i = count - 1; i > 0; i--)
		{
			byte packedByte = (byte)((tempValue >>> (i*7)) | 0x0080);
			dos.writeByte(packedByte);
		}
		// The last byte has the continuation bit clear.
		dos.writeByte((byte)(tempValue & 0x007F));
	}

	void readFrom(DataInputStream dis) throws IOException
	{
		byte type = dis.readByte(); 

		if(type != 1)
		{
			// A wrong tag is logged and reported to the caller.
			System.out.println(" Wrong Instance TYPE "+type+" received by InstanceInt ");
			throw new IOException(" Wrong Instance TYPE "+type+" received by InstanceInt ");
		}

		// Read 7-bit groups until a byte without the continuation bit arrives.
		byte byteValue = (byte)-1;
		int low;
		int intValue = 0;
		while((byteValue & 0xffffff80) != 0)
		{
			intValue = intValue << 7;
			byteValue = dis.readByte();
			low = byteValue & 0x7f;
			intValue |= low;
		}
		value = intValue;
	}

	public final boolean isEmpty()
	{
		// Returns true when the value is zero.
		if(value == 0)
			return true;
		else
			return false;
	}

	public String toString()
	{
		return (new Integer(value)).toString();
	}

	public final int getValue()
	{
		return value;
	}


	public boolean equals(Object other)
	{
		if(this == other)
		{
			return true;
		}
		if(!(other instanceof InstanceInt))
		{
			return false;
		}
		InstanceInt cint = (InstanceInt)other;
		if(value != cint.value)
			return false;
		else
			return true;
	}

	public int hashCode()
	{
		return value;
	}

	public int compareTo(Object obj)
	{
		if(obj instanceof InstanceInt)
		{
			InstanceInt obj_int = (InstanceInt)obj;
			// Compared directly so operands of any sign and size order correctly.
			return (value < obj_int.value) ? -1 : ((value == obj_int.value) ? 0 : 1);
		} else
		{
			// Other types are ordered by class name.
			String objTypeName = getClass().getName();
			String otherTypeName = obj.getClass().getName();
			return objTypeName.compareTo(otherTypeName);
		}
	}
}
