package unnamed;

import portal.publishers.Checkable;
import portal.publishers.Table;
import wmt.common.framework.SortedValueSet;

/**
 * Builds the value set for one cell of the given table row and column.
 */
public interface CellFactory2 {
	SortedValueSet createCell(Table table, int rowIndex, Checkable column);
}
