package unnamed;

/**
 * Plain text cells: the text is the value, and a value shows as its string form.
 */
final class DefaultValueFormatter implements ValueFormatter {

    DefaultValueFormatter() {
    }

    public final Object parseValue(Object previous, String text) {
        return text;
    }

    public final String formatValue(Object value) {
        return value == null ? null : value.toString();
    }
}
