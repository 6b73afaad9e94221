package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Table of bracketed elements, keyed by instance, holding tributary type, number of ports and LS
 * mode.
 */
public interface Tables$NcmLSPortNum extends TableColumns, ExtendedRows {
	
	BracketedElement instance();
	BracketedElement tribType();
	BracketedElement numberOfPorts();
	BracketedElement lsMode();
}
