package unnamed;

import portal.publishers.Column;
import portal.publishers.Table;
import wmt.common.framework.ValidationResult;

/**
 * Checks one cell of a table and gives the messages about it; an empty result means the cell is
 * valid.
 */
public interface CellValidator {
    ValidationResult createCell(Table table, int row, Column column);
}
