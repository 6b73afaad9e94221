package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * RSTP per-port configuration table, keyed by instance, holding enable, priority and admin path
 * cost.
 */
public interface Tables$CeRstpPort extends TableColumns, ExtendedRows {
	BracketedElement instance();
	ColumnRow enable();
	ColumnRow priority();
	ColumnRow adminPathCost();
}
