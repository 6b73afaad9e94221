package unnamed;

import portal.publishers.ColumnValueGetter;

/**
 * Checks one row of a table and gives the result to show for it.
 */
public interface RowValidator {
    Object validate(ColumnValueGetter row);
}
