package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Policer map table, keyed by instance, matching on port, VLAN, mask and pattern to a policer
 * index.
 */
public interface Tables$CePolicierMapMib extends TableColumns, ExtendedRows {
	BracketedElement instance();
	ColumnRow  port();
	ColumnRow  vlan();
	ColumnRow  policerIndex();
	ColumnRow  mask();
	ColumnRow  pattern();
	ColumnRow  enable();
}
