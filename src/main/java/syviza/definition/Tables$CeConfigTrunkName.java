package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Trunk naming table, keyed by instance, with a single name column.
 */
public interface Tables$CeConfigTrunkName extends TableColumns, ExtendedRows {
	BracketedElement instance();
	ColumnRow name();
}
