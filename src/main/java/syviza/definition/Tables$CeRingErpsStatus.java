package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * ERPS ring status table of bracketed elements, keyed by instance, with separate status, node id
 * and BPR values for each ring port.
 */
public interface Tables$CeRingErpsStatus extends TableColumns, ExtendedRows {

	BracketedElement instance();
	BracketedElement port1Status();
	BracketedElement port2Status();
	BracketedElement semState();
	BracketedElement nodeStatus();
	BracketedElement port1NodeId();
	BracketedElement port2NodeId();
	BracketedElement port1BprBitVal();
	BracketedElement port2BprBitVal();
	BracketedElement nodeType();
}
