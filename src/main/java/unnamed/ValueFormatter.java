package unnamed;

/**
 * Converts values between objects and their text form.
 */
public interface ValueFormatter {

    /**
     * Parses text into a value; context gives context for the conversion.
     */
    public Object parseValue(final Object context, final String text);

    public String formatValue(final Object p0);
}
