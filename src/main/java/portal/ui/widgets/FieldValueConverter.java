package portal.ui.widgets;

import unnamed.ByteArrayKey;

final class FieldValueConverter implements portal.publishers.ValueConverter {
    private FieldCodec source;

    FieldValueConverter(CardSwitcher2 owner, FieldCodec source) {
        this.source = source;
    }

    public final Object convert(Object item) {
        // The bytes are wrapped in a ByteArrayKey, so equal encodings compare as equal keys.
        // convertBack unwraps the key and decodes the bytes.
        return new ByteArrayKey(source.encodeValue(item));
    }

    public final Object convertBack(Object item) {
        ByteArrayKey key = (ByteArrayKey)item;
        return source.decodeValue(key.getBytes());
    }
}
