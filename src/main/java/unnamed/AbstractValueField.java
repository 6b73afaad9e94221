package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

import syviza.definition.ObjectDef;

/**
 * A protocol value holding a whole number that is written in 1, 2 or 4 bytes, according to
 * getLength(). Truth values go on the wire as 1 for true and 2 for false, enumerations as their
 * code.
 */
public class AbstractValueField extends ProtocolObject {
    private int value;

    public AbstractValueField(SlotContext slotContext, ObjectDef objectDef, ObjectIdentifier2 objectID) {
        super(slotContext, objectDef, objectID);
    }

    public AbstractValueField(SlotContext slotContext, ObjectDef objectDef, int instance) {
        super(slotContext, objectDef, instance);
    }

    public final int getValue() {
        return value;
    }

    public final int getCode() {
        return value;
    }

    /**
     * The value read as unsigned for its length, for counters: a 4-byte 0xFFFFFFFF gives
     * 4294967295.
     */
    public final long getCount() {
        switch (getLength()) {
            case 1:
                return value & 0xffL;
            case 2:
                return value & 0xffffL;
            default:
                return value & 0xffffffffL;
        }
    }

    /**
     * The value as 4 big-endian bytes.
     */
    public final byte[] getBytes() {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    protected final void setRawValue(int value) {
        this.value = value;
    }

    public final void setInstance(int value) {
        this.value = value;
    }

    public final void setIndex(int value) {
        this.value = value;
    }

    public final void rejectInt(int val) {
        this.value = val;
    }

    /** Sets the value, as getCode reads it back. */
    public final void setCode(int code) {
        this.value = code;
    }

    /** Sets the value to the mode's code. */
    public final void setMode(int mode) {
        this.value = mode;
    }

    public void setValue(Object val) {
        if (val instanceof Boolean) {
            this.value = ((Boolean) val).booleanValue() ? 1 : 2;
        } else if (val instanceof EnumBase) {
            // An enumeration goes on the wire as its code.
            this.value = ((EnumBase) val).getCode();
        } else {
            this.value = ((Number) val).intValue();
        }
    }

    /**
     * Parses a decimal label; a bad label becomes an IllegalArgumentException that includes the
     * text.
     */
    public final void setLabel(String label) {
        try {
            this.value = Integer.parseInt(label);
        } catch (NumberFormatException nfe) {
            throw new IllegalArgumentException(label + " not an int");
        }
    }

    public String toString() {
        return Integer.toString(value);
    }

    public final void writeTo(DataOutputStream stream, boolean writeValue, Map table) throws IOException {
        super.writeTo(stream, writeValue, table);
        // A length of zero is written when the value is left out.
        if (!writeValue) {
            stream.writeShort(0);
            return;
        }
        stream.writeShort(getLength());
        switch (getLength()) {
            case 1:
                stream.writeByte(value);
                break;
            case 2:
                stream.writeShort(value);
                break;
            case 4:
                stream.writeInt(value);
                break;
            default:
                System.out.println("WMT doesn't support data types of size " + getLength());
                break;
        }
    }

    public final void readFrom(DataInputStream stream, boolean readValue, Map symbolTable) throws IOException {
        super.readFrom(stream, readValue, symbolTable);
        if (!readValue) {
            return;
        }
        switch (getLength()) {
            case 1:
                value = stream.readByte();
                break;
            case 2:
                value = stream.readShort();
                break;
            case 4:
                value = stream.readInt();
                break;
            default:
                throw new DecodeException("Decode failure (DA_Int): WMT doesn't support " + getLength() + " byte integer types");
        }
    }

    protected final void validate() throws DecodeException {
        // The received version field must equal the defined length.
        if (getVersion() != getLength()) {
            throw new DecodeException("Received integer object (" + getDefinition().getName() + ") has invalid length. Expected: " + getLength() + " Actual: " + getVersion());
        }
    }
}
