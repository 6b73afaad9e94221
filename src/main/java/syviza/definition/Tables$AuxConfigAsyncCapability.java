package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Table of the asynchronous capabilities of an auxiliary port; every member is a bracketed
 * element, none is a column row.
 */
public interface Tables$AuxConfigAsyncCapability extends TableColumns, ExtendedRows {
	BracketedElement instance();
	BracketedElement maxRate();
	BracketedElement dataBits();
	BracketedElement stopBits();
	BracketedElement parity();
}
