package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Common Ethernet port configuration table, keyed by instance, holding name, speed, duplex,
 * maximum frame size and flow control.
 */
public interface Tables$CommonEthPortConfigMib extends TableColumns,
		ExtendedRows {
	BracketedElement instance();
	ColumnRow name();
	ColumnRow speed();
	ColumnRow duplex();
	ColumnRow maxFrameSize();
	ColumnRow flowControl();
}
