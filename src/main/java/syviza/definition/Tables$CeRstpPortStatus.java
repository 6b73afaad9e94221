package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * RSTP port status table; pathCost32 is the only column row, and the other members are bracketed
 * elements.
 */
public interface Tables$CeRstpPortStatus extends TableColumns, ExtendedRows {
	BracketedElement instance();
	BracketedElement state();
	ColumnRow pathCost32();
	BracketedElement designatedRoot();
	BracketedElement designatedCost();
	BracketedElement designatedBridge();
	BracketedElement role();
}
