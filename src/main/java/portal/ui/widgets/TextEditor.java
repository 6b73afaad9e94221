/*
 * Edits a byte value as text limited to printable ASCII and a maximum length. isValid checks
 * bytes, and createComponent builds a LabeledCharField restricted to the same character set. The
 * value is decoded and encoded between bytes and String, with UTF-8 used for decoding.
 */
package portal.ui.widgets;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

import unnamed.Messages;
import unnamed.CharacterCache;
import unnamed.OptionalText;

public final class TextEditor implements FieldCodec {
    private final int maxLength;
    /**
     * Holds every character from space (32) to 127, filled once by the static block below.
     */
    private static final Set ALLOWED_CHARS = new HashSet();
    private final boolean allowEmpty;
    static {
        for (char c = ' '; c < 128; c++) {
            ALLOWED_CHARS.add(CharacterCache.valueOf(c));
        }
    }

    public TextEditor(boolean allowEmpty, int maxLength) {
        this.allowEmpty = allowEmpty;
        this.maxLength = maxLength;
    }

    public final boolean isValid(byte[] value) {
        // Length is checked first. Example: with maxLength 8, nine bytes fail at once, and zero
        // bytes fail unless allowEmpty.
        if (value.length > maxLength) {
            return false;
        } else if (value.length == 0 && !allowEmpty) {
            return false;
        } else {
            byte[] value1 = value;
            for (byte b : value1) {
                // A byte cast to char keeps its sign, so any byte of 128 or more becomes a char
                // far above 127 and is rejected.
                if (!ALLOWED_CHARS.contains(CharacterCache.valueOf((char) b))) {
                    return false;
                }
            }
        }
        return true;
    }

    public final byte[] getDefault() {
        // getBytes without a charset uses the platform default charset.
        return "Unknown".getBytes();
    }

    public final JComponent createComponent(ValueCell value, ValueCell enabled, Integer columns) {
        LabeledCharField charField;
        (charField = new LabeledCharField(maxLength, "", new ArrayList(ALLOWED_CHARS)))
                .setFormatterValue(new BytesPredicate(this));
        charField.fitColumns();
        if (columns != null) {
            charField.setColumns(columns.intValue());
        }
        // The enabled cell is wrapped by OptionalText.rendered before it reaches the field.
        charField.setSources(value, OptionalText.rendered(enabled));
        return charField.getEditorComponent();
    }

    /**
     * Decodes UTF-8. If the charset is unsupported it returns the fixed text "Invalid Encoding",
     * where toText uses the INVALID_ENCODING message.
     */
    private static String decodeUtf8(byte[] bytes) {
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "Invalid Encoding";
        }
    }

    public final String toText(byte[] raw) {
        try {
            return new String(raw, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return Messages.INVALID_ENCODING.format(new String[0]);
        }
    }

    public final byte[] wrap(byte[] value) {
        // Sizing to maxLength is delegated to CardSwitcher2.resizeBytes.
        return CardSwitcher2.resizeBytes(false, maxLength, value);
    }

    public final Object decodeValue(byte[] value) {
        return decodeUtf8(value);
    }

    public final byte[] encodeValue(Object value) {
        // The value must be a String; encoding uses the platform default charset, while decoding
        // uses UTF-8.
        String s;
        return (s = (String) value).getBytes();
    }
}
