package unnamed;

/**
 * Gives a pair of numbers for each row, such as the least and the greatest value that a numeric
 * cell of that row may take.
 */
public interface ValueProvider {
    Decimal firstValueAt(int index);

    Decimal secondValueAt(int index);

    /** The least value of the row: its first value. */
    default Decimal minimumAt(int index) {
        return firstValueAt(index);
    }

    /** The greatest value of the row: its second value. */
    default Decimal maximumAt(int index) {
        return secondValueAt(index);
    }

    default Decimal getLowerLimit(int index) {
        return minimumAt(index);
    }

    default Decimal getUpperLimit(int index) {
        return maximumAt(index);
    }
}
