/*
 * Format that appends a fixed suffix to Decimal values and writes other values unchanged; parsing
 * returns the whole input text as it is.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

final class SuffixFormat extends Format {
    private String suffix;

    public SuffixFormat(BundleSettingsPanel bundleSettingsPanel, String suffix) {
        this.suffix = suffix;
    }

    public final Object parseObject(String text, ParsePosition parsePosition) {
        // Moving the index to the end marks all text as consumed, so Format.parseObject(String)
        // succeeds, except on empty input, where the index stays 0.
        parsePosition.setIndex(text.length());
        return text;
    }

    public final StringBuffer format(Object value, StringBuffer toAppendTo, FieldPosition pos) {
        if (value instanceof Decimal) {
            Decimal decimal;
            // Example: a Decimal whose toString is 12.5, with suffix %, gives 12.5%.
            return toAppendTo.append((decimal = (Decimal) value).toString() + this.suffix);
        }

        return toAppendTo.append(value);
    }
}
