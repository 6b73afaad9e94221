/*
 * Looks up the row values of a table at a given index.
 */
package unnamed;

import portal.publishers.RowValues;
import portal.publishers.Table;

public interface RowFinder {
    RowValues findRow(Table table, int index);
}
