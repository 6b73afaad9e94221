package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an LZMA-compressed stream (13-byte header: properties, dictionary size, uncompressed
 * size) and gives back the uncompressed bytes. The bits come from a {@link RangeDecoder}; all
 * probabilities stand in one array, laid out as below.
 */
public final class LzmaInputStream extends InputStream {

    private static final int IS_MATCH = 0;
    private static final int IS_REP = 192;
    private static final int IS_REP_G0 = 204;
    private static final int IS_REP_G1 = 216;
    private static final int IS_REP_G2 = 228;
    private static final int IS_REP0_LONG = 240;
    private static final int POS_SLOT = 432;
    private static final int SPEC_POS = 688;
    private static final int ALIGN = 802;
    private static final int LEN_CODER = 818;
    private static final int REP_LEN_CODER = 1332;
    private static final int LITERAL = 1846;

    private final InputStream in;
    private final RangeDecoder decoder;
    private final int[] probs;
    private final int lc;
    private final int lp;
    private final int pb;

    /** Uncompressed size from the header, -1 when the stream ends with an end marker. */
    private final long outSize;
    private long totalPos;

    private final byte[] dictionary;
    private int dictPos;

    private int state;
    private int rep0;
    private int rep1;
    private int rep2;
    private int rep3;

    /** Bytes of the current match still to copy out. */
    private int pendingLength;
    private boolean finished;

    public LzmaInputStream(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("LZMA : no input");
        }
        this.in = in;
        int properties = readHeaderByte(in);
        if (properties >= 9 * 5 * 5) {
            throw new ConfigIOException("LZMA : Incorrect stream properties");
        }
        this.lc = properties % 9;
        properties /= 9;
        this.lp = properties % 5;
        this.pb = properties / 5;
        int dictSize = 0;
        for (int i = 0; i < 4; ++i) {
            dictSize |= readHeaderByte(in) << (8 * i);
        }
        long size = 0L;
        for (int i = 0; i < 8; ++i) {
            size |= ((long) readHeaderByte(in)) << (8 * i);
        }
        this.outSize = size;
        if (dictSize < 4096 && dictSize >= 0) {
            dictSize = 4096;
        }
        // A known output smaller than the dictionary never needs more than its own size.
        if (size >= 0 && size < dictSize) {
            dictSize = Math.max((int) size, 4096);
        }
        if (dictSize < 0) {
            throw new ConfigIOException("LZMA : Dictionary too large");
        }
        this.dictionary = new byte[dictSize];
        this.probs = new int[LITERAL + (0x300 << (lc + lp))];
        for (int i = 0; i < probs.length; ++i) {
            probs[i] = 1024;
        }
        this.decoder = new RangeDecoder(in);
        this.finished = size == 0;
    }

    private static int readHeaderByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new ConfigIOException("LZMA : Data Error");
        }
        return b;
    }

    public final int read() throws IOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        return n < 0 ? -1 : one[0] & 0xFF;
    }

    public final int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        int count = 0;
        while (count < len) {
            if (pendingLength == 0) {
                if (finished) {
                    break;
                }
                decodeNext();
                if (pendingLength == 0) {
                    continue;
                }
            }
            if (pendingLength < 0) {
                // a literal or a short rep: one byte already placed at dictPos - 1
                pendingLength = 0;
                b[off + count++] = dictionary[(dictPos == 0 ? dictionary.length : dictPos) - 1];
            } else {
                b[off + count++] = putByte(getByte(rep0));
                --pendingLength;
            }
            if (outSize >= 0 && totalPos >= outSize) {
                finished = true;
                pendingLength = 0;
            }
        }
        return count == 0 && finished ? -1 : count;
    }

    public final void close() throws IOException {
        in.close();
    }

    private byte getByte(int distance) {
        int pos = dictPos - distance - 1;
        if (pos < 0) {
            pos += dictionary.length;
        }
        return dictionary[pos];
    }

    private byte putByte(byte value) {
        dictionary[dictPos++] = value;
        if (dictPos == dictionary.length) {
            dictPos = 0;
        }
        ++totalPos;
        return value;
    }

    /** Decodes one literal or match; sets pendingLength to -1 for a single placed byte. */
    private void decodeNext() throws IOException {
        int posState = (int) totalPos & ((1 << pb) - 1);
        if (decoder.decodeBit(probs, IS_MATCH + (state << 4) + posState) == 0) {
            int prevByte = totalPos == 0 ? 0 : getByte(0) & 0xFF;
            int literal = LITERAL + 0x300 * ((((int) totalPos & ((1 << lp) - 1)) << lc) + (prevByte >>> (8 - lc)));
            int symbol;
            if (state < 7) {
                symbol = decoder.decodeBitTree(probs, literal, 8);
            } else {
                int matchByte = getByte(rep0) & 0xFF;
                symbol = 1;
                do {
                    int matchBit = (matchByte >>> 7) & 1;
                    matchByte <<= 1;
                    int bit = decoder.decodeBit(probs, literal + ((1 + matchBit) << 8) + symbol);
                    symbol = (symbol << 1) | bit;
                    if (matchBit != bit) {
                        break;
                    }
                } while (symbol < 0x100);
                while (symbol < 0x100) {
                    symbol = (symbol << 1) | decoder.decodeBit(probs, literal + symbol);
                }
                symbol -= 0x100;
            }
            putByte((byte) symbol);
            state = state < 4 ? 0 : (state < 10 ? state - 3 : state - 6);
            pendingLength = -1;
            return;
        }
        int length;
        if (decoder.decodeBit(probs, IS_REP + state) == 1) {
            if (totalPos == 0) {
                throw new ConfigIOException("LZMA : Data Error");
            }
            if (decoder.decodeBit(probs, IS_REP_G0 + state) == 0) {
                if (decoder.decodeBit(probs, IS_REP0_LONG + (state << 4) + posState) == 0) {
                    state = state < 7 ? 9 : 11;
                    putByte(getByte(rep0));
                    pendingLength = -1;
                    return;
                }
            } else {
                int distance;
                if (decoder.decodeBit(probs, IS_REP_G1 + state) == 0) {
                    distance = rep1;
                } else {
                    if (decoder.decodeBit(probs, IS_REP_G2 + state) == 0) {
                        distance = rep2;
                    } else {
                        distance = rep3;
                        rep3 = rep2;
                    }
                    rep2 = rep1;
                }
                rep1 = rep0;
                rep0 = distance;
            }
            length = decoder.decodeLength(probs, REP_LEN_CODER, posState);
            state = state < 7 ? 8 : 11;
        } else {
            rep3 = rep2;
            rep2 = rep1;
            rep1 = rep0;
            length = decoder.decodeLength(probs, LEN_CODER, posState);
            state = state < 7 ? 7 : 10;
            rep0 = decodeDistance(length);
            if (rep0 == -1) {
                // end marker
                finished = true;
                return;
            }
        }
        length += 2;
        if ((rep0 & 0xFFFFFFFFL) >= totalPos || (rep0 & 0xFFFFFFFFL) >= dictionary.length) {
            throw new ConfigIOException("LZMA : Data Error");
        }
        pendingLength = length;
    }

    private int decodeDistance(int length) throws IOException {
        int lenState = length < 4 ? length : 3;
        int posSlot = decoder.decodeBitTree(probs, POS_SLOT + (lenState << 6), 6);
        if (posSlot < 4) {
            return posSlot;
        }
        int numDirectBits = (posSlot >>> 1) - 1;
        int distance = (2 | (posSlot & 1)) << numDirectBits;
        if (posSlot < 14) {
            return distance + decoder.decodeReverseBitTree(probs, SPEC_POS + distance - posSlot - 1, numDirectBits);
        }
        distance += decodeDirectBits(numDirectBits - 4) << 4;
        return distance + decoder.decodeReverseBitTree(probs, ALIGN, 4);
    }

    private int decodeDirectBits(int numBits) throws IOException {
        int result = 0;
        for (; numBits > 0; --numBits) {
            decoder.range >>>= 1;
            decoder.code -= decoder.range;
            int t = 0 - (decoder.code >>> 31);
            decoder.code += decoder.range & t;
            result = (result << 1) + (t + 1);
            if ((decoder.range & 0xFF000000) == 0x0) {
                decoder.code = decoder.code << 8 | decoder.readByte();
                decoder.range <<= 8;
            }
        }
        return result;
    }
}
