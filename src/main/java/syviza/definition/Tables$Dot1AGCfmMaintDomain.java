package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Maintenance domain table, keyed by instance, holding index, format, name, level, MHF settings,
 * client MEG level and VLAN priority.
 */
public interface Tables$Dot1AGCfmMaintDomain extends TableColumns,
		ExtendedRows {
	BracketedElement instance(); 
	ColumnRow index();
	ColumnRow format();
	ColumnRow name();
	ColumnRow level();
	ColumnRow mhfCreation();
	ColumnRow mhfIdPermission();
	ColumnRow clientMegLevel();
	ColumnRow vlanPriority();
}
