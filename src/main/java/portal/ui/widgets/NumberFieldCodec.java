/*
 * Codec for 12-bit numbers kept in two bytes, stored high nibble first. Values decode back to
 * Decimal, appear as the Decimal's text, and are edited in a NumberFieldWidget limited to 0
 * through 4095.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.OptionalText;
import unnamed.Refreshable2;

public class NumberFieldCodec implements FieldCodec {
    public NumberFieldCodec() {
    }

    public final boolean isValid(byte[] bytes) {
        return true;
    }

    public final byte[] getDefault() {
        return encodeNumber(Decimal.ONE);
    }

    public final JComponent createComponent(ValueCell valueCell, ValueCell textCell, Integer width) {
        int fieldSize = 5;
        NumberFieldWidget widget = new NumberFieldWidget();
        // The range 0 to 4095 with step 1 matches the 12 bits the encoding keeps.
        widget.configureWithLong(0, 4095L, 1, valueCell, OptionalText.converted(textCell));
        widget.setFieldSize(fieldSize);
        // A width under 5 columns narrows only the preferred width; the 5-column minimum size set
        // above stays.
        if (width != null && width.intValue() < fieldSize) {
            widget.setFieldWidth(width.intValue());
        }
        return widget.getComponent();
    }

    // Stores the value as 12 bits: the high 4 bits in the first byte, the low 8 bits in the second.
    private static byte[] encodeNumber(Decimal number) {
        int dec = number.intValue();
        byte[] bytes = new byte[2];
        // Example: 4095 gives bytes 0x0F, 0xFF. Bits above the twelfth are dropped, so 4096
        // encodes as 0, 0.
        bytes[0] = (byte) ((dec >> 8) & 0xf);
        bytes[1] = (byte) dec;
        return bytes;
    }

    private static Decimal decodeNumber(byte[] bytes) {
        // An empty array decodes to zero, and a single byte gives only the high nibble; for
        // example, 0x01 alone gives 256.
        if (bytes.length < 1) {
            return Decimal.ZERO;
        }
        int dec = (bytes[0] & 0xf) << 8;
        if (bytes.length > 1) {
            dec |= 255 & bytes[1];
        }
        return new Decimal((long) dec);
    }

    public final String toText(byte[] bytes) {
        return new StringBuffer().append(decodeNumber(bytes)).append("").toString();
    }

    public final byte[] wrap(byte[] bytes) {
        return CardSwitcher2.resizeBytes(true, 2, bytes);
    }

    public final Object decodeValue(byte[] bytes) {
        return decodeNumber(bytes);
    }

    public final byte[] encodeValue(Object value) {
        return encodeNumber((Decimal) value);
    }

    public NumberFieldCodec(ValueCell valueCell, JComponent jComponent, Refreshable2 action) {
        new WidgetUpdateHelper().attach(valueCell, jComponent, new ConditionalExecutor(this, valueCell, action));
    }
}
