package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Maintenance association configuration table, keyed by instance; each row points back to its
 * domain through mdIndex.
 */
public interface Tables$Dot1AGCfmMaintAssociationCfg extends TableColumns,
		ExtendedRows {
	BracketedElement instance(); 
	ColumnRow mdIndex();
	ColumnRow index();
	ColumnRow primaryVlanId();
	ColumnRow format();
	ColumnRow name();
	ColumnRow mhfCreation();
	ColumnRow idPermission();
	ColumnRow ccmInterval();
	/**
	 * Padding mode, CCI and CCM options, and the ICC and UMC parts of the MEG id.
	 */
	ColumnRow eclipseZeroPaddingModeEnable();
	ColumnRow  cciEnabled();
	ColumnRow ccmApplication();
	ColumnRow megIdIcc();
	ColumnRow megIdUmc();
}
