/*
 * Formatter for validated strings. Formatting returns the held text, and parsing wraps the new
 * text with the previous value's validator, so the previous value must be a non-null
 * ValidatedString.
 */
package portal.config.ethernet.erps;

import portal.publishers.ValidatedString;
import unnamed.ValueFormatter;

final class ValueTransformer implements ValueFormatter {

    public final Object parseValue(Object obj, String s) {
        ValidatedString previous;
        return new ValidatedString(s, (previous = (ValidatedString)obj).getValidator());
    }

    public final String formatValue(Object obj) {
        ValidatedString string;
        return (string = (ValidatedString)obj).getValue();
    }

    private ValueTransformer(byte byte0) {
    }

    ValueTransformer() {
        this((byte) 0);
    }
}
