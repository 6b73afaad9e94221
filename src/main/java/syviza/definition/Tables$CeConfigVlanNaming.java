package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * VLAN naming table, keyed by instance, holding a name and a membership per row.
 */
public interface Tables$CeConfigVlanNaming extends TableColumns, ExtendedRows {
	BracketedElement instance();

	ColumnRow name();
	ColumnRow membership();
}
