package unnamed;

/**
 * Converts values between objects and their text form.
 */
public interface ValueFormatter {

    /**
     * Parses s into a value; obj1 gives context for the conversion.
     */
    public Object parseValue(final Object obj1, final String s);

    public String formatValue(final Object p0);
}
