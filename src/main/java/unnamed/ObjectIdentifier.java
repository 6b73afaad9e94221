/*
 * Holds an identifier as up to 30 byte components ended by a zero byte, persisted as type byte 2
 * followed by the components and their terminator. Length, text form, component array and equality
 * all stop at the first zero, so bytes after it are ignored; compareTo instead compares the whole
 * arrays.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ObjectIdentifier extends PersistentRecord
{
    /**
     * Zero-terminated components; null means no identifier.
     */
    protected byte[] bytes;
    
    public ObjectIdentifier() {
        this.bytes = null;
    }
    
    public ObjectIdentifier(final byte[] bytes) {
        this.bytes = null;
        // The array must end with a zero terminator; this is checked only when assertions are
        // enabled.
        assert bytes[bytes.length - 1] == 0;
        this.bytes = bytes;
    }
    
    @Override
    final void writeTo(final DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.writeByte(2);
        // At most 30 bytes are written, stopping after the terminator.
        for (int i = 0; i < 30; ++i) {
            dataOutputStream.writeByte(this.bytes[i]);
            if (this.bytes[i] == 0) {
                break;
            }
        }
    }
    
    @Override
    void readFrom(final DataInputStream dataInputStream) throws IOException {
        final int byte1;
        // Any leading byte other than 2 rejects the record.
        if ((byte1 = dataInputStream.readByte()) != 2) {
            throw new IOException(" Wrong Instance TYPE " + byte1 + " received by InstanceOid ");
        }
        // Always allocates 30 bytes, and positions after the terminator stay zero.
        this.bytes = new byte[30];
        for (int i = 0; i < 30; ++i) {
            this.bytes[i] = dataInputStream.readByte();
            if (this.bytes[i] == 0) {
                break;
            }
        }
    }
    
    /**
     * True when there is no content, meaning null or an empty identifier.
     */
    public final boolean isEmpty() {
        return this.bytes == null || this.bytes[0] == 0;
    }
    
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        // Components are printed as signed bytes joined by dots, e.g. {1,3,6,0} gives 1.3.6.
        for (int i = 0; i < 30; ++i) {
            if (this.bytes[i] == 0) {
                break;
            }
            if (i > 0) {
                sb.append('.');
            }
            sb.append(this.bytes[i]);
        }
        return sb.toString();
    }
    
    public final int[] getComponents() {
        // getLength counts the terminator, so one is subtracted: {1,3,6,0} gives [1,3,6], and an
        // empty identifier gives an empty array.
        final int[] array = new int[Math.max(this.getLength() - 1, 0)];
        for (int i = 0; i < array.length; ++i) {
            array[i] = this.bytes[i];
        }
        return array;
    }
    
    /**
     * Counts the components plus one for the terminator, scanning at most 30 bytes: {1,3,6,0}
     * gives 4, and null or a leading zero gives 0.
     */
    private int getLength() {
        if (this.isEmpty()) {
            return 0;
        }
        int i = 0;
        while (i < 30 && this.bytes[i] != 0) {
            ++i;
        }
        if (!this.isEmpty()) {
            return i + 1;
        }
        return 0;
    }
    
    public final byte[] getTrimmedBytes() {
        final byte[] array = new byte[this.getLength()];
        for (int i = 0; i < array.length; ++i) {
            // Copies the components and the terminator; positions past the end of the array are
            // filled with zero.
            array[i] = (i < this.bytes.length) ? this.bytes[i] : 0;
        }
        return array;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ObjectIdentifier)) {
            return false;
        }
        final int length = ((ObjectIdentifier)o).getLength();
        if (this.getLength() != length) {
            return false;
        }
        // Only the components before the terminator are compared, so bytes after it do not affect
        // equality.
        for (int i = 0; i < length - 1; ++i) {
            if (this.bytes[i] != ((ObjectIdentifier)o).bytes[i]) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Hashes the dotted text, which also stops at the first zero, so equal identifiers hash
        // alike.
        return this.toString().hashCode();
    }
    
    public int compareTo(final Object o) {
        if (!(o instanceof ObjectIdentifier)) {
            // Objects that are not identifiers are ordered by class name.
            return this.getClass().getName().compareTo(o.getClass().getName());
        }
        final ObjectIdentifier objectIdentifier = (ObjectIdentifier)o;
        if (this.bytes == null && objectIdentifier.bytes == null) {
            return 0;
        }
        if (this.bytes == null) {
            // An identifier without bytes sorts after one with bytes.
            return 1;
        }
        if (objectIdentifier.bytes == null) {
            return -1;
        }
        // Array length decides first, then the bytes in signed order, e.g. {1,2,0} sorts before
        // {1,3,0}.
        if (this.bytes.length != objectIdentifier.bytes.length) {
            return this.bytes.length - objectIdentifier.bytes.length;
        }
        for (int i = 0; i < this.bytes.length; ++i) {
            final int n;
            if ((n = this.bytes[i] - objectIdentifier.bytes[i]) != 0) {
                return n;
            }
        }
        return 0;
    }
}
