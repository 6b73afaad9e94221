package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * ERPS ring CFM table, keyed by instance; each group of MEG, ME and MEP is tied to ring port 1 or
 * 2.
 */
public interface Tables$CeRingErpsConfigCfm extends TableColumns, ExtendedRows {

	BracketedElement instance();

	ColumnRow ringMeg1();
	ColumnRow me1();
	ColumnRow mep1();

	ColumnRow ringMeg2();
	ColumnRow me2();
	ColumnRow mep2();
}
