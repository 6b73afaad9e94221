/*
 * Holds an octet string object's value as a byte array, filled from byte arrays, ByteArrayKey
 * wrappers, hex text, or the bytes of any other value's string form. writeTo and readFrom let the
 * superclass handle its part first, then add a length field and the bytes. equals combines the
 * superclass comparison with the byte content, while hashCode uses the bytes alone.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import syviza.definition.ObjectDef;

/**
 * Class that handles octet strings
 */
public class OctetString extends ProtocolObject {

    /**
     * Starts empty so that toString, describe and writeTo work before any value is set. Arrays are
     * stored and returned without copying, so callers share them with this object.
     */
    private byte[] octets = new byte[0];

    public OctetString(SlotContext slotContext, ObjectDef objectDef, ObjectIdentifier2 objectID) {
        super(slotContext, objectDef, objectID);
    }

    public OctetString(SlotContext slotContext, ObjectDef objectDef, int capacity) {
        super(slotContext, objectDef, capacity);
    }

    public final byte[] getOctets() {
        return this.octets;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof OctetString)) {
            return false;
        }

        if (!super.equals(obj)) {
            return false;
        }

        final OctetString oct = (OctetString) obj;

        if (!Arrays.equals(this.octets, oct.octets)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashing only the bytes stays consistent with equals, because objects that are equal
        // always have equal byte arrays.
        return ArrayUtils.hashByteArray(this.octets);
    }

    public final void setLabel(String hex) {
        this.octets = HexCodec.parse(hex);
    }

    public String toString() {
        if (this.octets.length == 0) {
            return "(empty)";
        }

        StringBuffer sb = new StringBuffer();

        sb.append("(");
        sb.append(this.octets.length);
        sb.append(") : ");
        sb.append(HexCodec.toHex(this.octets));
        sb.append(" = ");
        // The bytes are also decoded with the platform default charset to give a readable form
        // after the hex.
        sb.append(new String(this.octets));

        return sb.toString();
    }

    public final String describe() {
        StringBuffer sb = new StringBuffer();

        // Prints each byte as an unsigned decimal, joined by colons: bytes 0x0A and 0xFF give
        // "10:255". An empty array gives an empty string.
        for (int i = 0; i < this.octets.length; i++) {
            sb.append(octets[i] & 0xff);
            if (i != this.octets.length - 1) {
                sb.append(":");
            }
        }

        return sb.toString();
    }

    public void setValue(Object val) {
        if (val instanceof byte[]) {
            rejectBytes((byte[]) val);
        } else if (val instanceof ByteArrayKey) {
            rejectBytes(((ByteArrayKey) val).getBytes());
        } else {
            // Any other value, including a String, is stored as the bytes of its toString in the
            // default charset. A null value throws NullPointerException here.
            rejectString(val.toString());
        }
    }

    public final void rejectBytes(byte[] byteArray) {
        this.octets = byteArray;
    }

    public final void rejectString(String val) {
        octets = val.getBytes();
    }

    public final void writeTo(DataOutputStream dos, boolean writeValue, Map frTraps) throws IOException {
        super.writeTo(dos, writeValue, frTraps);

        // Octet strings are preceded by their length
        int length;

        // The outer length counts the two-byte inner length plus the data. For 3 octets the stream
        // gets 5, then 3, then the 3 bytes. Without writeValue only a zero length is written.
        if (writeValue) {
            length = octets.length + 2;
        } else {
            // There is no data, so the length is 0
            length = 0;
        }

        dos.writeShort(length);

        // No data is written unless writeValue is set
        if (writeValue) {
            dos.writeShort(octets.length);
            dos.write(octets);
        }
    }

    public final void readFrom(DataInputStream dis, boolean readValue, Map frTraps) throws IOException {
        super.readFrom(dis, readValue, frTraps);

        if (!readValue) {
            return;
        }

        // Read length from DataInputStream.
        short lengthRemote = dis.readShort();

        // The expected length is the object's version value minus the two bytes of the inner
        // length. A mismatch with the remote length is only printed with a stack dump, and the
        // expected count is what gets read.
        int length = this.getVersion() - 2;

        if (length != lengthRemote) {
            System.err.println("Expected "
                    + length
                    + " but was "
                    + lengthRemote
                    + " for "
                    + getName()
                    + " context = "
                    + getContext());
            Thread.dumpStack();
        }

        final byte[] bytes = new byte[length];
        dis.readFully(bytes, 0, length);
        octets = bytes;
    }

    protected final void validate() throws DecodeException {
        // Throws when the size derived from the version, less two, exceeds getLength(). The
        // message reports getLength() as the Max Size and that derived size as the Actual size.
        int maxSize = this.getVersion() - 2;

        if (maxSize > this.getLength()) {
            throw new DecodeException("Received octet string object ("
                    + getDefinition().getName()
                    + ") has invalid length. Max Size: "
                    + getLength()
                    + " Actual: "
                    + maxSize);
        }
    }
}
