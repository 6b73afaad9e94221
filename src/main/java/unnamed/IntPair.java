package unnamed;

/**
 * Provide a pair of values as integers.
 */
public final class IntPair implements ValueProvider {

    /** First of two values provided */
    private final Decimal firstValue;

    /** Second of two values provided */
    private final Decimal secondValue;

    /**
     * Create new instance of {@link IntPair}
     * 
     * @param firstValue first value of pair to be provided
     * @param secondValue second value of pair to be provided
     */
    public IntPair(int firstValue, int secondValue) {
        this.firstValue = new Decimal(firstValue);
        this.secondValue = new Decimal(secondValue);
    }

    /**
     * Retrieve the first of two values
     * 
     * @return first value of pair
     */
    public Decimal firstValueAt(final int index) {
        return firstValue;
    }

    /**
     * Retrieve the second of two values
     * 
     * @return second value of pair
     */
    public Decimal secondValueAt(final int index) {
        return secondValue;
    }
}
