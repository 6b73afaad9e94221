/*
 * Exposes a fixed byte range of a source publisher's byte-array value as a value of its own.
 * operate reads the range out, and inverse writes a new range back into the source; slice wraps
 * the operation in a PublisherWrapper for callers.
 */
package portal.publishers;

import unnamed.ByteArrayKey;
import unnamed.ArrayUtils;

public final class ByteSlice implements Operation {
    private final ScalarPublisher source;
    private final int offset;
    private final int length;
    private final int totalLength;
    /**
     * Holds the negation of desiredAssertionStatus, so the range check in the constructor throws
     * only when assertions are enabled for this class.
     */
    private static boolean checksEnabled;

    static {
        checksEnabled = !ByteSlice.class.desiredAssertionStatus();
    }

    public static ValueCell slice(final ScalarPublisher bo, final int n, final int n2, final int n3) {
        return new PublisherWrapper(new ByteSlice(bo, n, n2, n3));
    }

    private ByteSlice(final ScalarPublisher source, final int offset, final int length, final int totalLength) {
        this.source = source;
        this.offset = offset;
        this.length = length;
        // Requires offset + length to fit within totalLength; for example, offset 4 and length 8
        // need totalLength of at least 12.
        if (!ByteSlice.checksEnabled && this.offset + this.length > totalLength) {
            throw new AssertionError();
        }
        this.totalLength = totalLength;
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{this.source};
    }

    public final void inverse(final Object o) {
        final ByteArrayKey slice = (ByteArrayKey) o;
        final byte[] current;
        // The rebuilt array comes from the source's current bytes and totalLength, and the range
        // is then overwritten in it.
        final byte[] updated = ArrayUtils.copyOf(current = ((ByteArrayKey) this.source.getValue()).getBytes(), this.totalLength);
        // Copies at most length bytes, so a shorter slice leaves the rest of the range as it was
        // in the rebuilt array.
        System.arraycopy(slice.getBytes(), 0, updated, this.offset, Math.min(this.length, slice.getBytes().length));
        this.source.setValue(new ByteArrayKey(updated));
    }

    public final Object operate() {
        final byte[] array = new byte[this.length];
        final byte[] sourceBytes;
        // With offset 2, length 4 and a 5-byte source, only 3 bytes are copied and the last result
        // byte stays zero.
        System.arraycopy(sourceBytes = ((ByteArrayKey) this.source.getValue()).getBytes(), this.offset, array, 0, Math.min(this.length, sourceBytes.length - this.offset));
        return new ByteArrayKey(array);
    }
}
