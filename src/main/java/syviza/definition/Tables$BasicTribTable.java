package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Basic tributary table, keyed by instance, holding only a name and a commissioned state.
 */
public interface Tables$BasicTribTable extends TableColumns, ExtendedRows {
	BracketedElement instance();
	ColumnRow name();
	ColumnRow commissioned();
}
