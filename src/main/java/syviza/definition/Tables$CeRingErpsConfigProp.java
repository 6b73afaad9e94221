package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Propagation table, keyed by instance, linking a source ring to a destination ring, with a
 * validity flag.
 */
public interface Tables$CeRingErpsConfigProp extends TableColumns, ExtendedRows {

	BracketedElement instance();

	ColumnRow srcRingId();
	ColumnRow dstRingId();
	ColumnRow entryValid();
}
