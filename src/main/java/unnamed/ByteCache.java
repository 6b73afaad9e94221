/*
 * Boxes all 256 byte values once; boxByte returns the cached Byte, using the value plus 128 as the
 * index.
 */
package unnamed;

public final class ByteCache {
    private static Byte[] cache = new Byte[256];

    private ByteCache() {}

    static {
        for (int i = 0; i < 256; i++) {
            cache[i] = new Byte((byte) (i - 128));
        }
    }

    public static Byte boxByte(byte bite) {
        return cache[bite + 128];
    }
}
