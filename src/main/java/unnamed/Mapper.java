package unnamed;

/**
 * Represents a single-argument function that maps an input value to output value
 * 
 */
public interface Mapper {

    /**
     * Map an input value to an output
     * 
     * @param input value to convert
     * @return object transformed from value
     */
    public Object map(final Object input);

}
