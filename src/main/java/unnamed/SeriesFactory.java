package unnamed;

import portal.publishers.Table;
import wmt.common.framework.SortedValueSet;

/**
 * Makes the set of values for one cell of a table.
 */
public interface SeriesFactory {
    SortedValueSet create(Table table, int row, int column);
}
