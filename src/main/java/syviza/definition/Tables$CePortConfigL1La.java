package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Per-port L1 link aggregation table, keyed by instance, with a single enable column.
 */
public interface Tables$CePortConfigL1La extends TableColumns, ExtendedRows {
	BracketedElement instance();
	ColumnRow  portL1laEnable();
}
