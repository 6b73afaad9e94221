package unnamed;

/**
 * Gives a pair of numbers for each row, such as the least and the greatest value that a numeric
 * cell of that row may take.
 */
public interface ValueProvider {
    Decimal firstValueAt(int index);

    Decimal secondValueAt(int index);

    /** The least value of the row: its second value (NumericColumn gives the greatest first). */
    default Decimal minimumAt(int index) {
        return secondValueAt(index);
    }

    /** The greatest value of the row: its first value. */
    default Decimal maximumAt(int index) {
        return firstValueAt(index);
    }

    /**
     * The pair as BoundedIntSpinnerRenderer reads it: it hands the second value to
     * DecimalSpinner.setMaximum, which sets the spinner's least value, and the first to
     * setMinimum, which sets its greatest.
     */
    default Decimal getLowerLimit(int index) {
        return firstValueAt(index);
    }

    default Decimal getUpperLimit(int index) {
        return secondValueAt(index);
    }
}
