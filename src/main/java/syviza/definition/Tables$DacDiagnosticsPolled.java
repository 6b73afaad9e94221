package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Polled diagnostics table, keyed by instance, holding the loopback duration and the aIS value.
 */
public interface Tables$DacDiagnosticsPolled extends TableColumns, ExtendedRows {
	BracketedElement instance();
	ColumnRow loopbackDuration();
	ColumnRow aIS();
}
