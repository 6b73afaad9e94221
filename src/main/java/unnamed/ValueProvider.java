package unnamed;

/**
 * Gives a pair of numbers for each row, such as the least and the greatest value that a numeric
 * cell of that row may take.
 */
public interface ValueProvider {
    Decimal firstValueAt(int index);

    Decimal secondValueAt(int index);
}
