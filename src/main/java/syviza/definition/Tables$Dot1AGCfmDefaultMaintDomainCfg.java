package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Default maintenance domain table, keyed by instance, holding level, MHF creation, ID permission
 * and members.
 */
public interface Tables$Dot1AGCfmDefaultMaintDomainCfg extends TableColumns,
		ExtendedRows {
	BracketedElement instance();
	ColumnRow level();
	ColumnRow mhfCreation();
	ColumnRow idPermission();
	ColumnRow members();
}
