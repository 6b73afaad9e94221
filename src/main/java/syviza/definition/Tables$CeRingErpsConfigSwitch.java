package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Ring switch command table, keyed by instance, holding the switch port, the command and a clear
 * control.
 */
public interface Tables$CeRingErpsConfigSwitch extends TableColumns, ExtendedRows {

	BracketedElement instance();

	ColumnRow ceErpsRingConfigSwitchPort();
	ColumnRow ceErpsRingConfigSwitchCmd();
	ColumnRow ceErpsRingConfigClear();
}
