package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * An object identifier made of four parts, each of them an InstanceInt or an
 * ObjectIdentifier. Part 0 is the last one in the dotted form.
 */
public final class ObjectIdentifier2 implements Comparable {
    private PersistentRecord[] parts = { null, null, null, null };

    /**
     * Creates an identifier whose four parts are 0.
     */
    public ObjectIdentifier2() {
        for (int index = 3; index >= 0; index--) {
            parts[index] = new InstanceInt(0);
        }
    }

    /**
     * Creates an identifier from the given parts.
     * @param part1 part 0
     * @param part2 part 1
     * @param part3 part 2
     * @param part4 part 3
     */
    public ObjectIdentifier2(PersistentRecord part1, PersistentRecord part2, PersistentRecord part3,
            PersistentRecord part4) {
        parts[0] = part1;
        parts[1] = part2;
        parts[2] = part3;
        parts[3] = part4;
    }

    /**
     * Creates an identifier whose part 0 is the given value; the other parts
     * are default InstanceInts.
     * @param part1 the value of part 0
     */
    public ObjectIdentifier2(int part1) {
        parts[0] = new InstanceInt(part1);
        // Only parts 3 to 1 are filled here because part 0 was set above.
        for (int index = 3; index > 0; index--) {
            parts[index] = new InstanceInt();
        }
    }

    /**
     * Creates an identifier from the given values. Trailing zeros (all but the
     * first value) are skipped and the rest is stored in reverse order, so the
     * last value becomes part 0; missing parts are default InstanceInts.
     * @param parts the values in dotted order
     */
    public ObjectIdentifier2(int parts[]) {

        // Skip trailing zeros
        int startIndex = parts.length - 1;
        // Stops at index 0, so the first value is kept even when it is 0. Example: {5, 7, 0, 0}
        // becomes part 0 = 7, part 1 = 5, parts 2 and 3 default.
        while ((startIndex > 0) && (parts[startIndex] == 0)) {
            startIndex--;
        }

        for (int index = 0; index < 4; index++) {
            if (startIndex >= 0) {
                // Walking backwards puts the last kept value into part 0; more than four values
                // keeps only the last four kept ones.
                this.parts[index] = new InstanceInt(parts[startIndex--]);
            } else {
                this.parts[index] = new InstanceInt();
            }
        }
    }

    /**
     * Creates an identifier whose part 0 is an ObjectIdentifier built from the
     * given bytes; the other parts are default InstanceInts.
     * @param b the bytes of part 0
     */
    public ObjectIdentifier2(byte[] b) {
        this.parts[0] = new ObjectIdentifier(b);
        for (int index = 3; index > 0; index--) {
            this.parts[index] = new InstanceInt();
        }
    }

    /**
     * Reads a length byte, which is ignored, then the four parts from part 3
     * down to part 0, each preceded by its type byte.
     * @param in DataInputStream
     * @throws IOException From DataInputStream, or when a type byte is unknown.
     */
    protected final void readParts(DataInputStream in) throws IOException {
        // The length byte is not needed
        in.readByte();

        byte type;
        // Parts are read from 3 down to 0, the same order writeParts writes them.
        for (int index = 3; index >= 0; index--) {
            switch (type = in.readByte()) {
            case 1:
                parts[index] = new VarIntReader();
                break;
            case 2:
                parts[index] = new HeaderReader();
                break;
            case 3:
                parts[index] = new FourByteRecord();
                break;
            default:
                // An unknown type stops reading and leaves the earlier parts replaced and later
                // ones unchanged.
                throw new DecodeException("Unknown instance type (" + type + ")");
            }
            parts[index].readFrom(in);
        }
    }

    /**
     * Writes the four parts, from part 3 down to part 0, preceded by their
     * length in bytes.
     * @param out OutputStream
     * @throws IOException From DataOutputStream.
     */
    public final void writeParts(DataOutputStream out) throws IOException {
        // The parts are buffered first so their total length can be written before them.
        final ByteArrayOutputStream outStream = new ByteArrayOutputStream(128);
        final DataOutputStream tempOut = new DataOutputStream(outStream);
        for (int index = 3; index >= 0; index--) {
            parts[index].writeTo(tempOut);
        }
        tempOut.flush();

        // Only the low 8 bits of the size are written, so more than 255 bytes cannot be told apart
        // by the length.
        out.writeByte(outStream.size());
        out.write(outStream.toByteArray());
    }

    /**
     * Returns true if the identifier has only one part.
     */
    public final boolean isSingleton() {
        if (countParts() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns the number of parts, leaving out the parts from part 3 down that
     * are null or empty; at least 1.
     * @return int
     */
    private int countParts() {
        int count = 4;
        for (int index = 3; index >= 0; index--) {
            // Counting stops at the first part from the top that is neither null nor empty; parts
            // below it are counted even if empty.
            if (parts[index] == null || parts[index].isEmpty()) {
                count--;
            } else {
                break;
            }
        }
        // At least 1 is returned, so part 0 is always counted even when all four are left out.
        return Math.max(1, count);
    }

    /**
     * Returns the parts as a dot separated string.
     * @return String
     */
    public final String toString() {
        // Prints from the highest counted part down to part 0, e.g. parts 3..0 of 0,0,4,9 counting
        // two parts gives "4.9".
        int numParts = Math.max(countParts(), 1);
        String value = "";
        for (int index = numParts - 1; index >= 0; index--) {
            value += parts[index].toString();
            if (index > 0) {
                value += ".";
            }
        }
        return value;
    }

    /**
     * Gets the int value part found at index position.
     * @param partIndex index position of int to return
     * @return int
     */
    public final int getInt(int partIndex) {
        // Indexes at or above countParts are rejected even though the part exists.
        if (partIndex >= 0 && partIndex < countParts()) {
            if (parts[partIndex] instanceof InstanceInt) {
                InstanceInt intInstance = (InstanceInt) parts[partIndex];
                return intInstance.getValue();
            }
            throw new IllegalStateException("Instance is not an InstanceInt");
        }
        throw new IllegalArgumentException("partIndex " + partIndex + " is out of range.");
    }

    /**
     * Gets part 0 as an ObjectIdentifier; partIndex is not used.
     * @param partIndex not used
     * @return ObjectIdentifier
     */
    public final ObjectIdentifier getOid(int partIndex) {
        // Always looks at part 0, whatever partIndex is given.
        int index = 0;
        if (index >= 0 && index < countParts()) {
            if (parts[index] instanceof ObjectIdentifier) {
                return (ObjectIdentifier) parts[index];
            }
            throw new IllegalStateException("Instance is not an InstanceOid");
        }
        throw new IllegalArgumentException("partIndex " + index + " is out of range.");
    }

    /**
     * Two identifiers are equal when all their parts are equal.
     * @param obj
     * @return boolean
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ObjectIdentifier2)) {
            return false;
        }

        final ObjectIdentifier2 objectIdentifier = (ObjectIdentifier2) obj;

        // Check Content:
        if (!Arrays.equals(parts, objectIdentifier.parts)) {
            return false;
        }
        return true;
    }

    /**
     * Returns a hash of the parts.
     * @return int
     */
    public final int hashCode() {
        return ArrayUtils.hashObjectArray(parts);
    }

    /**
     * Returns true if parts 0 and 1 are both InstanceInt values greater than 0.
     * @return boolean
     */
    public final boolean isPair() {
        // The casts after || only run when both parts are InstanceInt, because the first test
        // short-circuits otherwise.
        if (!(parts[0] instanceof InstanceInt && parts[1] instanceof InstanceInt)
                || ((InstanceInt) parts[0]).value <= 0 || ((InstanceInt) parts[1]).value <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Compares parts from part 0 upward over the larger count of the two identifiers; a non-identifier
     * argument throws ClassCastException at the cast.
     */
    public int compareTo(Object instance) {
        ObjectIdentifier2 currentOid = this;
        ObjectIdentifier2 suppliedOid = (ObjectIdentifier2) instance;
        if (suppliedOid instanceof ObjectIdentifier2) {
            int numParts = Math.max(currentOid.countParts(), suppliedOid.countParts());
            for (int index = 0; index < numParts; index++) {
                int relativeCompare = currentOid.parts[index].compareTo(suppliedOid.parts[index]);
                if (relativeCompare != 0) {
                    return relativeCompare;
                }
            }
        }
        return 0;
    }
}
