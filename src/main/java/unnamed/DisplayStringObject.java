/*
 * A protocol object carrying one display string. Its constructors and rejectString keep the string
 * non-null, though setLabel stores its argument as given. The string is written as UTF-8 after the
 * base object's data, truncated to the definition's size. On reading, its length is taken from
 * getVersion() minus two, and validate checks that length against getLength(). Equality and hash
 * codes extend the base object's with the string.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

public final class DisplayStringObject extends ProtocolObject
{
    private String displayString;

    public DisplayStringObject(final SlotContext slotContext, final syviza.definition.ObjectDef objectDef, final int index) {
        super(slotContext, objectDef, index);
        this.displayString = "";
    }

    public DisplayStringObject(final SlotContext slotContext, final syviza.definition.ObjectDef id, final ObjectIdentifier2 exampleInstance) {
        super(slotContext, id, exampleInstance);
        this.displayString = "";
    }

    public final String getDisplayString() {
        return this.displayString;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayStringObject)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final DisplayStringObject displayStringObject = (DisplayStringObject)o;
        if (this.displayString != null ? !this.displayString.equals(displayStringObject.displayString) : displayStringObject.displayString != null) {
            return false;
        }
        return true;
    }

    /**
     * Null strings hash as 0, matching equals, which treats two null strings as equal.
     */
    public final int hashCode() {
        return super.hashCode() * 29 + ((this.displayString != null) ? this.displayString.hashCode() : 0);
    }

    public final void setLabel(final String displayString) {
        this.displayString = displayString;
    }

    public final String toString() {
        return this.displayString;
    }

    // the low byte of each character as a number, separated by colons
    public final String describe() {
        final char[] charArray = this.displayString.toCharArray();
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < charArray.length; ++i) {
            // The mask keeps only the low 8 bits, so "AB" gives "65:66"; no colon follows the last
            // value, and an empty string yields an empty result.
            sb.append(charArray[i] & '\u00ff');
            if (i != charArray.length - 1) {
                sb.append(":");
            }
        }
        return sb.toString();
    }

    /**
     * Null becomes the empty string; any other value is stored as given.
     */
    public final void rejectString(final String displayString) {
        if (displayString != null) {
            this.displayString = displayString;
        }
        else {
            this.displayString = "";
        }
    }

    public final void setValue(final Object o) {
        // o must not be null, since toString is called on it; the resulting text then passes
        // through rejectString.
        this.rejectString(o.toString());
    }

    @Override
    public final void writeTo(DataOutputStream out, final boolean withData, final Map map) throws IOException {
        super.writeTo(out, withData, map);
        byte[] bytes = this.displayString.getBytes("UTF-8");
        final int size = this.getDefinition().getSize();
        // Bytes beyond the definition's size are cut off; a 12-byte string with size 10 keeps its
        // first 10 bytes.
        if (bytes.length > size) {
            final byte[] array = new byte[size];
            System.arraycopy(bytes, 0, array, 0, array.length);
            bytes = array;
        }
        // The first short is the payload length including the 2-byte count that follows, or 0 when
        // no data is written; "abc" gives 5, then 3, then the three bytes.
        out.writeShort((withData ? (2 + bytes.length) : 0));
        if (withData) {
            out.writeShort(bytes.length);
            out.write(bytes);
        }
    }

    @Override
    public final void readFrom(DataInputStream in, final boolean withData, final Map map) throws IOException {
        super.readFrom(in, withData, map);
        if (!withData) {
            return;
        }
        final short short1 = in.readShort();
        // The byte count comes from getVersion() minus two rather than from the short just read;
        // the assert checks that the two agree only when assertions are enabled.
        final int n = this.getVersion() - 2;
        assert n == short1 : "Expected " + n + " but was " + short1 + " for " + this.getId() + ": " + this.getDefinition().getDescription();
        final byte[] array = new byte[n];
        in.readFully(array, 0, array.length);
        this.displayString = new String(array, "UTF-8");
    }

    @Override
    protected final void validate() throws DecodeException {
        // Rejects a payload whose byte count, getVersion() minus two, exceeds getLength().
        final int n = this.getVersion() - 2;
        if (n > this.getLength()) {
            throw new DecodeException("Received display string object (" + this.getDefinition().getName() + ") has invalid length. Max Size: " + this.getLength() + " Actual: " + n);
        }
    }
}
