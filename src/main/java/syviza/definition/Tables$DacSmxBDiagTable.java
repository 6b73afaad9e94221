package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Diagnostics table, keyed by instance, holding the loopback type, the loopback and the aIS value.
 */
public interface Tables$DacSmxBDiagTable extends TableColumns, ExtendedRows {
	BracketedElement instance();
	ColumnRow loopbackType();
	ColumnRow loopback();
	ColumnRow aIS();
}
