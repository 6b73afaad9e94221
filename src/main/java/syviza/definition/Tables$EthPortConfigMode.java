package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Ethernet port mode table, keyed by instance, with a single mode column.
 */
public interface Tables$EthPortConfigMode extends TableColumns, ExtendedRows {
	BracketedElement instance();
	ColumnRow mode();
}
