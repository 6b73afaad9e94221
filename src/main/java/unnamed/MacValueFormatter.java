package unnamed;

/**
 * Shows an octet string as a MAC address: upper-case hex pairs joined by the separator. Values
 * that are not octet strings are shown as they are; text is not parsed back.
 */
final class MacValueFormatter implements ValueFormatter {

    private final String separator;

    MacValueFormatter(String separator) {
        this.separator = separator;
    }

    public final Object parseValue(Object currentValue, String text) {
        return currentValue;
    }

    public final String formatValue(Object value) {
        if (value instanceof ByteArrayKey) {
            return portal.diagnostics.ethernet.MacAddress.format(((ByteArrayKey) value).getBytes(), separator);
        }
        return value == null ? "" : String.valueOf(value);
    }
}
