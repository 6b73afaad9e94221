/*
 * Stores an unsigned 16-bit number as two big-endian bytes and edits it with a number field
 * limited to 0 through 65535.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.OptionalText;

/**
 * Render special representations for shorts.
 */
public final class UnsignedIntEditor implements FieldCodec {
	public final boolean isValid(byte[] buffer) {
		return true;
	}

	public final byte[] getDefault() {
		return encodeShort(Decimal.ONE);
	}

	public final JComponent createComponent(ValueCell valueSource, ValueCell enabledSource, Integer w) {
		final NumberFieldWidget widget = new NumberFieldWidget();
		widget.configureWithLong(0, 65535L, 1, valueSource, OptionalText.rendered(enabledSource));
		widget.setFieldWidth(5);
		// Width 5 fits the longest value, 65535; a smaller requested width narrows the field, and
		// a larger one is ignored.
		if (w != null && w.intValue() < 5) {
			widget.setFieldWidth(w.intValue());
		}
		return widget.getPanel();
	}

	private static byte[] encodeShort(Decimal value1) {
		int value2 = value1.intValue();
		// Example: 300 becomes {1, 44}, high byte first.
		return new byte[] {(byte) (value2 >> 8), (byte) value2};
	}

	private static Decimal decodeShort(byte[] buffer) {
		// Buffers shorter than two bytes decode as zero.
		if (buffer.length < 2) {
			return Decimal.ZERO;
		}
		// Masking with 255 undoes sign extension: bytes {-1, -1} decode to 65535, and {1, 44}
		// decode back to 300.
		final long value = ((buffer[0] & 255) << 8) | (255 & buffer[1]);
		return new Decimal(value);
	}

	public final String toText(byte[] buffer) {
		return String.valueOf(decodeShort(buffer));
	}

	public final byte[] wrap(byte[] buffer) {
		return CardSwitcher2.resizeBytes(true, 2, buffer);
	}

	public final Object decodeValue(byte[] buffer) {
		return decodeShort(buffer);
	}

	public final byte[] encodeValue(Object value) {
		return encodeShort((Decimal) value);
	}
}
