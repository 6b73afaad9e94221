package unnamed;

/**
 * Text cells: the edited text is the value as it stands, and a value shows as its string form
 * (an empty cell as an empty text).
 */
final class TextFormat implements ValueFormatter {

    TextFormat() {
    }

    public final Object parseValue(Object previous, String text) {
        return text;
    }

    public final String formatValue(Object value) {
        return value == null ? "" : value.toString();
    }
}
