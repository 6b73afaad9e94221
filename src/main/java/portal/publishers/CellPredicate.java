/*
 * Tests one cell, given by its row index and column, and returns whether it matches.
 */
package portal.publishers;

public interface CellPredicate {
    boolean matchesCell(int row, Checkable column);
}
