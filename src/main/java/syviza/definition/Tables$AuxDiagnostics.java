package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Auxiliary diagnostics table, keyed by instance, giving the loopback type and its duration.
 */
public interface Tables$AuxDiagnostics extends TableColumns, ExtendedRows {
	BracketedElement instance();
	ColumnRow loopBackType();
	ColumnRow loopbackDuration();
}
