package portal.ui.widgets;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

/**
 * Codec for an RFC 2685 VPN identifier: seven bytes, the three-byte OUI followed by the four-byte
 * VPN index, edited as hex pairs separated by ':'. Shorter values are padded with zeros.
 */
public final class VpnIdEditor implements FieldCodec {
    private final SeparatedHexEditor bytes = new SeparatedHexEditor(7, ':', true, true);

    public final boolean isValid(byte[] value) {
        return value.length == 7;
    }

    public final byte[] getDefault() {
        return bytes.getDefault();
    }

    public final JComponent createComponent(ValueCell value, ValueCell enabled, Integer width) {
        return bytes.createComponent(value, enabled, width);
    }

    public final byte[] encodeValue(Object value) {
        return bytes.encodeValue(value);
    }

    public final Object decodeValue(byte[] value) {
        return bytes.decodeValue(value);
    }

    public final String toText(byte[] value) {
        return bytes.toText(value);
    }

    public final byte[] wrap(byte[] value) {
        return bytes.wrap(value);
    }
}
