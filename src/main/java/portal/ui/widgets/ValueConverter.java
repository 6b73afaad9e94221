package portal.ui.widgets;

import unnamed.ByteArrayKey;

final class ValueConverter implements portal.publishers.ValueConverter {
    private FieldCodec source;

    ValueConverter(CardSwitcher2 owner, FieldCodec source) {
        this.source = source;
    }

    public final Object convert(Object item) {
        // The bytes are wrapped in a ByteArrayKey, so equal encodings compare as equal keys.
        // invoke unwraps the key and decodes the bytes.
        return new ByteArrayKey(source.encodeValue(item));
    }

    public final Object invoke(Object item) {
        ByteArrayKey key = (ByteArrayKey)item;
        return source.decodeValue(key.getBytes());
    }
}
