package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Port LACP configuration table, keyed by instance, holding mode, timeout and actor port priority.
 */
public interface Tables$CeConfigPortLacp extends TableColumns, ExtendedRows {

	BracketedElement instance();
	ColumnRow  mode();
	ColumnRow timeout();
	ColumnRow actorPortPriority();
}
