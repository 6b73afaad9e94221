package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * ERPS ring configuration table, keyed by instance, covering ring identity, ring ports and
 * protection settings.
 */
public interface Tables$CeRingErpsConfig extends TableColumns, ExtendedRows {

	BracketedElement instance();

	ColumnRow entryValid();
	ColumnRow clearRingStats();

	ColumnRow vlanId();
	ColumnRow name();

	/**
	 * Two ring ports, plus which of them is the RPL port.
	 */
	ColumnRow port1();
	ColumnRow port2();
	ColumnRow rplPort();
	ColumnRow portBlockingOnVcRecovery();

	/**
	 * Interop and protection settings, including the RPL neighbour and next-neighbour ports.
	 */
	ColumnRow operatingMode();
	ColumnRow macid();
	ColumnRow protectedVlanGroupId();
	ColumnRow protectionType();
	ColumnRow rapsCompatibleVersion();
	ColumnRow rplNeighbourPort();
	ColumnRow rapsSubringWithoutVc();
	ColumnRow rplNextNeighbourPort();
}
