package unnamed;

import portal.publishers.ValueConverter;

/**
 * Shows a restricted operating mode, read as an octet string, in the same text form as the
 * actual operating mode (see ValueDecoder). Text is not converted back.
 */
final class ModeMapper implements ValueConverter {

    public final Object invoke(Object obj) {
        ByteArrayKey key = (ByteArrayKey) obj;
        return (new MacAddress(key.getBytes())).toMacString();
    }

    public final Object convert(Object obj) {
        return null;
    }
}
