package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Port MDI configuration table, keyed by instance, with a single mdi column.
 */
public interface Tables$NCMPortConfigMDI extends TableColumns, ExtendedRows {
	BracketedElement instance();
	ColumnRow mdi();
}
