package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Plugin configuration table, keyed by instance, holding line encoding, line length and impedance.
 */
public interface Tables$DacPluginConfTable extends TableColumns, ExtendedRows {
	BracketedElement instance();
	ColumnRow lineEncoding();
	ColumnRow lineLength();
	ColumnRow impedance();
}
