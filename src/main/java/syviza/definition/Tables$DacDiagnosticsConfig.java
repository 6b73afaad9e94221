package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Diagnostics configuration table, keyed by instance, with a single loopback type column.
 */
public interface Tables$DacDiagnosticsConfig extends TableColumns, ExtendedRows {
	BracketedElement instance();
	ColumnRow loopbackType();
}
