/*
 * Turns a ByteArrayKey into a MAC address string through MacAddress, and convert always returns
 * null. Any other argument type fails the cast.
 */
package unnamed;

import portal.publishers.ValueConverter;

public final class ValueDecoder implements ValueConverter {
    public final Object invoke(Object obj) {
        ByteArrayKey key = (ByteArrayKey) obj;
        return (new MacAddress(key.getBytes())).toMacString();
    }

    public final Object convert(Object obj) {
        return null;
    }
}
