/*
 * Converts between text and byte-array keys. Parsing hands the text and the radix to the hex
 * parser and wraps the resulting bytes. Formatting turns the bytes into address text through
 * MacAddress and lays that text out by the pattern.
 */
package unnamed;

import portal.diagnostics.ethernet.MacAddress;

final class ValueFormatter2 implements ValueFormatter {
    private final int radix;
    private final String pattern;

    public ValueFormatter2(final int radix, final String pattern) {
        super();
        this.radix = radix;
        this.pattern = pattern;
    }

    @Override
    public Object parseValue(final Object target, final String text) {
        return new ByteArrayKey(HexFormatter.parseHex(text, this.radix, false));
    }

    @Override
    public String formatValue(final Object value) {
        return MacAddress.format(MacAddress.toString(((ByteArrayKey)value).getBytes()), this.pattern);
    }
}
