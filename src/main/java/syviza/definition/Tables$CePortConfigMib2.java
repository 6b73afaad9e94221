package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Per-port configuration table, keyed by instance; all members after the instance are column rows.
 */
public interface Tables$CePortConfigMib2 extends TableColumns, ExtendedRows {
	BracketedElement instance();
	ColumnRow  masterSlaveMode();
	ColumnRow fastLinkDownEn();
	ColumnRow macLearning();
	ColumnRow connectionId();
	ColumnRow tcMode();
	ColumnRow maxSetCapacity();
	ColumnRow  policerEntry();
	ColumnRow  txDropBufferMode();
	ColumnRow  stormCtlEnable();
}
