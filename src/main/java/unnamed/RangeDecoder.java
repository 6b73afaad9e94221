/*
 * Binary range decoder in the form LZMA uses. The constructor primes code from the stream, and
 * decodeBit decodes one bit against an adaptive probability. The tree and length methods build
 * multi-bit symbols from repeated decodeBit calls over probability arrays the caller owns. Every
 * call advances range and code, so calls must follow the order in which the stream was written.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

final class RangeDecoder {

    private InputStream input;

    int range;

    int code;

    private byte[] buffer;

    private int bufferLength;

    private int bufferPos;

    RangeDecoder( InputStream inStream) throws IOException {
        this.buffer = new byte[16384];
        this.input = inStream;
        this.code = 0;
        // -1 is 0xFFFFFFFF, the full unsigned range. Five bytes are shifted into code, but the int
        // keeps only the last four.
        this.range = -1;
        for (int i = 0; i < 5; ++i) {
            this.code = this.code << 8 | this.readByte();
        }
    }

    final int readByte() throws IOException {
        if (this.bufferLength == this.bufferPos) {
            this.bufferLength = this.input.read(this.buffer);
            this.bufferPos = 0;
            // read returns -1 at the end of the stream; that, or an empty read, means the data
            // ended too soon.
            if (this.bufferLength < 1) {
                throw new ConfigIOException("LZMA : Data Error");
            }
        }
        return this.buffer[this.bufferPos++] & 0xFF;
    }

    final int decodeBit(int[] probs, int index) throws IOException {
        // Probabilities are scaled to 2048 (1 << 11), so bound splits range in proportion. For
        // example, range 0xFFFFFFFF and probability 1024 give bound 0x7FFFFC00.
        int bound = (this.range >>> 11) * probs[index];
        // The masks compare as unsigned 32-bit values, since Java ints are signed.
        if ((this.code & 0xFFFFFFFFL) < (bound & 0xFFFFFFFFL)) {
            this.range = bound;
            // Moves the probability 1/32 of the way toward 2048, so 1024 becomes 1056; the 1
            // branch below turns 1024 into 992.
            probs[index] += 2048 - probs[index] >>> 5;
            // Once range drops below 2^24, one byte is shifted into both code and range to keep
            // precision.
            if ((this.range & 0xFF000000) == 0x0) {
                this.code = this.code << 8 | this.readByte();
                this.range <<= 8;
            }
            return 0;
        }
        this.range -= bound;
        this.code -= bound;
        probs[index] -= probs[index] >>> 5;
        if ((this.range & 0xFF000000) == 0x0) {
            this.code = this.code << 8 | this.readByte();
            this.range <<= 8;
        }
        return 1;
    }

    final int decodeBitTree(int[] probs, int probOffset, int numBits) throws IOException {
        int m = 1;
        int bit = numBits;
        while (bit > 0) {
            // Walks the tree most significant bit first. With numBits 3 and bits 1,0,1, m goes 3,
            // 6, 13, and the result is 13 - 8 = 5.
            m = m + m + this.decodeBit(probs, probOffset + m);
            --bit;
        }
        return m - (1 << numBits);
    }

    final int decodeReverseBitTree(int[] probs, int probOffset, int numBits) throws IOException {
        int symbol = 0;
        int m = 1;
        for (int index = 0; index < numBits; ++index) {
            int bit = this.decodeBit(probs, probOffset + m);
            m = m + m + bit;
            // Bits fill the symbol from the least significant end, so bits 1,1,0 give 3.
            symbol |= bit << index;
        }
        return symbol;
    }

    final int decodeLength(int[] probs, int probOffset, int posState) throws IOException {
        if (this.decodeBit(probs, probOffset) == 0) {
            // Lengths 0-7 use a 3-bit tree with 8 slots per posState from offset 2. Lengths 8-15
            // use the same layout from offset 130, and lengths 16-271 use a shared 8-bit tree at
            // 258.
            return this.decodeBitTree(probs, probOffset + 2 + (posState << 3), 3);
        }
        if (this.decodeBit(probs, probOffset + 1) == 0) {
            return 8 + this.decodeBitTree(probs, probOffset + 130 + (posState << 3), 3);
        }
        return 16 + this.decodeBitTree(probs, probOffset + 258, 8);
    }

}
