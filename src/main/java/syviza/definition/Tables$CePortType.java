package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Port type table, keyed by instance; the type is a bracketed element, not a column row.
 */
public interface Tables$CePortType extends TableColumns, ExtendedRows {
	BracketedElement instance();
	BracketedElement type();
}
