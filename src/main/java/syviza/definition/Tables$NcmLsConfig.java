package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * LS configuration table, keyed by instance, holding preferred side, revertive switching and
 * minimum buffer size.
 */
public interface Tables$NcmLsConfig extends TableColumns, ExtendedRows {
	BracketedElement instance();
	ColumnRow preferredSide();
	ColumnRow revertiveSwitching();
	ColumnRow minBufferSize();
}
