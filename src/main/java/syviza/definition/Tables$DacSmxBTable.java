package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Table keyed by instance, holding name, type, commissioned state and signal label.
 */
public interface Tables$DacSmxBTable extends  TableColumns, ExtendedRows {
	public BracketedElement instance();
	ColumnRow name();
	ColumnRow type();
	ColumnRow commissioned();
	ColumnRow signalLabel();
}
