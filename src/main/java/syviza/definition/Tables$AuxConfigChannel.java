package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Auxiliary channel configuration table, keyed by instance, holding the port identity and its
 * asynchronous settings.
 */
public interface Tables$AuxConfigChannel extends TableColumns, ExtendedRows {
	BracketedElement instance();
	ColumnRow portName();
	ColumnRow portType();
	ColumnRow portCommissioned();
	ColumnRow asyncPortType();
	ColumnRow asyncPortRate();
	ColumnRow asyncPortDataBits();
	ColumnRow asyncPortStopBits();
	ColumnRow asyncPortParity();
	
	/**
	 * Synchronous clock settings, kept apart from the asynchronous group above.
	 */
	ColumnRow syncInClockSource();
	ColumnRow syncRxClockPhase();
	ColumnRow syncTxClockPhase();
}
