package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * MEP configuration table, keyed by instance; mdIndex and maIndex place each MEP within its domain
 * and association.
 */
public interface Tables$Dot1AGCfmMaintEndPointCfg extends TableColumns,
ExtendedRows {
	BracketedElement instance();
	ColumnRow mdIndex();
	ColumnRow maIndex();
	ColumnRow identifier();
	ColumnRow ifindex();
	ColumnRow direction();
	ColumnRow primaryVid();
	ColumnRow cciEnabled();
	/**
	 * CCM and LTM priority, defect priority and fault notification alarm and reset times.
	 */
	ColumnRow ccmLtmPriority();
	ColumnRow lowPriorityDefect();
	ColumnRow fngAlarmTime();
	ColumnRow fngResetTime();
	ColumnRow ccmPriority();
	ColumnRow unicastCcmMacAddress();
	/**
	 * Frame loss and frame delay thresholds.
	 */
	ColumnRow nearEndFrameLossThreshold();
	ColumnRow farEndFrameLossThreshold();
	ColumnRow frameDelayThreshold();
	/**
	 * AIS settings: client MAC address, capability, interval and whether the destination is
	 * multicast.
	 */
	ColumnRow aisClientMacAddress();
	ColumnRow aisCapability();
	ColumnRow aisInterval();
	ColumnRow  aisDestIsMulticast();
}
