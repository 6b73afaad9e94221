package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * ERPS statistics table of bracketed counters, keyed by instance, with one entry for each of the
 * two ring ports.
 */
public interface Tables$CeErpsStats extends TableColumns, ExtendedRows {
	BracketedElement instance();
	
	/**
	 * The port1 and port2 counters come in pairs; keep them paired when you add a counter.
	 */
	BracketedElement port1RapsPduSentCount();
	BracketedElement port2RapsPduSentCount();
	BracketedElement port1RapsPduRcvdCount();
	BracketedElement port2RapsPduRcvdCount();
	BracketedElement port1RapsPduDiscardCount();
	BracketedElement port2RapsPduDiscardCount();
	BracketedElement port1BlockedCount();
	BracketedElement port2BlockedCount();
	BracketedElement port1UnblockedCount();
	BracketedElement port2UnblockedCount();
	BracketedElement port1FailedCount();
	BracketedElement port2FailedCount();
	BracketedElement port1RecoveredCount();
	BracketedElement port2RecoveredCount();
	BracketedElement port1VersionDiscardCount();
	BracketedElement port2VersionDiscardCount();
	
	/**
	 * Received and transmitted counts for each R-APS PDU kind (FS, MS, Event, SF, NR, NRRB), given
	 * per ring port.
	 */
	BracketedElement port1RapsFsPduRxCount();
	BracketedElement port1RapsFsPduTxCount();
	BracketedElement port2RapsFsPduRxCount();
	BracketedElement port2RapsFsPduTxCount();
	BracketedElement port1RapsMsPduRxCount();
	BracketedElement port1RapsMsPduTxCount();
	BracketedElement port2RapsMsPduRxCount();
	BracketedElement port2RapsMsPduTxCount();
	BracketedElement port1RapsEventPduRxCount();
	BracketedElement port1RapsEventPduTxCount();
	BracketedElement port2RapsEventPduRxCount();
	BracketedElement port2RapsEventPduTxCount();
	BracketedElement port1RapsSfPduRxCount();
	BracketedElement port1RapsSfPduTxCount();
	BracketedElement port2RapsSfPduRxCount();
	BracketedElement port2RapsSfPduTxCount();
	BracketedElement port1RapsNrPduRxCount();
	BracketedElement port1RapsNrPduTxCount();
	BracketedElement port2RapsNrPduRxCount();
	BracketedElement port2RapsNrPduTxCount();
	BracketedElement port1RapsNrrbPduRxCount();
	BracketedElement port1RapsNrrbPduTxCount();
	BracketedElement port2RapsNrrbPduRxCount();
	BracketedElement port2RapsNrrbPduTxCount();
	
	/**
	 * One trap counter for the whole ring, not split by port.
	 */
	BracketedElement generatedTrapsCount();
}
