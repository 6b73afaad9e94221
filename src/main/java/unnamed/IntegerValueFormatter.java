package unnamed;

/**
 * Whole-number cells: the text is read as an integer and the value shown as its digits.
 */
public final class IntegerValueFormatter implements ValueFormatter {

    public IntegerValueFormatter() {
    }

    /**
     * Text that is not a whole number throws NumberFormatException; the validator of the column
     * checks the text before it gets here.
     */
    public final Object parseValue(Object previous, String text) {
        return new Decimal(Integer.parseInt(text.trim()));
    }

    public final String formatValue(Object value) {
        return value == null ? null : String.valueOf(((Decimal) value).intValue());
    }
}
