package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * MEP list table, keyed by instance, holding the domain index, association index and MEP
 * identifier.
 */
public interface Tables$Dot1AGCfmMaintEndPointList extends TableColumns,
ExtendedRows {
	BracketedElement instance(); 
	ColumnRow mdIndex();
	ColumnRow maIndex();
	ColumnRow identifier();
}
