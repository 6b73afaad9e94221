/*
 * Reads a big-endian base-128 integer: each byte adds its low seven bits, and reading continues
 * while the signed byte is negative, meaning its high bit is set.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class VarIntReader extends InstanceInt {
    final void readFrom(final DataInputStream stream) throws IOException {
        int accum = 0;
        // Starting at -1 makes the loop read at least one byte.
        int i = -1;
        while ((i & 0xffffff80) != 0) {
            accum = accum << 7;
            i = stream.readByte();
            accum |= i & 0x7f;
        }

        this.value = accum;
    }
}
