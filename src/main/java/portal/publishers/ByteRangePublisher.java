/*
 * Publishes, as a Decimal, a fixed slice of the bytes held in a source's ByteArrayKey value. The
 * dispatcher listens to the source through a FlushAction, and refresh extracts the slice again and
 * publishes it, or clears the published value when the source is not settled. getValue extracts
 * afresh on each call and also pushes the result to the dispatcher, while settled and pending
 * state come straight from the source.
 */
package portal.publishers;

import java.math.BigInteger;

import unnamed.BinaryCodec;
import unnamed.ByteArrayKey;
import unnamed.Decimal;
import unnamed.DescribedNode;
import unnamed.Refreshable2;

/**
 * Extract a range of bytes from the byte array key of a source and publish it as a Decimal.
 */
public final class ByteRangePublisher implements ValueCell, DescribedNode {
    private final ValueCell source;
    private final CompositePublisher2 dispatcher;
    private final int offset;
    private final int length;
    private final boolean ignoreShort;

    public ByteRangePublisher(ValueCell source, int offset, int length) {
        this(source, offset, length, false);
    }

    public ByteRangePublisher(ValueCell source, int offset, int length, boolean ignoreShort) {
        this.source = source;
        this.offset = offset;
        this.length = length;
        this.ignoreShort = ignoreShort;
        // Created after the fields are assigned, so the first refresh below already sees offset,
        // length and ignoreShort.
        dispatcher = new CompositePublisher2(this.source, new FlushAction(this));
        refresh();
    }

    final void refresh() {
        if (source.isSettled()) {
            try {
                // A source value that is not a ByteArrayKey is logged, and the published value
                // is cleared.
                Decimal value = extractRange((ByteArrayKey) source.getValue());
                dispatcher.setValue(value);
            } catch (ClassCastException e) {
                e.printStackTrace();
                dispatcher.clearValue();
            }
        } else {
            dispatcher.clearValue();
        }
    }

    private Decimal extractRange(ByteArrayKey zi) {
        final byte[] bytes = zi.getBytes();
        // With ignoreShort, a key too short for the range reads as zero: for 5 bytes, offset 4 and
        // length 4, 5 < 8 gives Decimal.ZERO.
        if (ignoreShort && bytes.length < offset + length) {
            return Decimal.ZERO;
        }
        assert bytes.length >= offset + length :
                bytes.length + " < " + (offset+length);
        byte[] part = new byte[length];
        System.arraycopy(bytes, offset, part, 0, length);
        // Eight bytes are read through BigInteger as a signed two's-complement long; any other
        // length goes to BinaryCodec.decodeUnsignedInt. For offset 2 and length 4, bytes 2 to 5
        // are copied.
        if (length == 8) {
            BigInteger integer = new BigInteger(part);
            return new Decimal(integer.longValue());
        }
        return new Decimal(BinaryCodec.decodeUnsignedInt(part));
    }

    public final boolean isSettled() {
        return source.isSettled();
    }

    public final void subscribe(Refreshable2 k) {
        dispatcher.subscribe(k);
    }

    public final void unsubscribe(Refreshable2 k) {
        dispatcher.unsubscribe(k);
    }

    public final boolean isReady() {
        return dispatcher.isReady();
    }

    public final boolean isPending() {
        return source.isPending();
    }

    public final MessageBundle getStatus() {
        return dispatcher.getStatus();
    }

    public final String getDescription() {
        // The description is offset:length, such as 2:4.
        return offset + ":" + length;
    }

    public final Object[] getChildren() {
        return (new Subscribable[] { source }) ;
    }

    public final boolean setValue(Object o) {
        throw new UnsupportedOperationException();
    }

    public final Object getValue() {
        if (isSettled()) {
            Decimal value = extractRange((ByteArrayKey) source.getValue());
            dispatcher.setValue(value);
            return value;
        }
        return null;
    }
}
