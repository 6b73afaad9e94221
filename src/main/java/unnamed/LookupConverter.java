package unnamed;

/**
 * Converts a value into an {@link Applicator}.
 * 
 */
public interface LookupConverter extends ValueReader2 {
    /**
     * 
     * @param value the value to convert
     * @return application
     */
    public Applicator convert(Object value);
}
