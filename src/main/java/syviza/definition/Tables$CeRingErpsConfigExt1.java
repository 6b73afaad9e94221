package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * ERPS ring extension table, keyed by instance, holding the ring id, ERPS timers and recovery
 * options.
 */
public interface Tables$CeRingErpsConfigExt1 extends TableColumns, ExtendedRows {

	BracketedElement instance();

	ColumnRow ringId();

	ColumnRow holdOffTime();
	ColumnRow guardTime();
	ColumnRow wtrTime();
	ColumnRow periodicTime();
	ColumnRow recoveryMethod();
	ColumnRow propagateTc();
	ColumnRow wtbTime();
	ColumnRow revertTime();
	ColumnRow interConnNode();
	ColumnRow multipleFailure();
	ColumnRow extVcRecoveryPeriodicTime();
	ColumnRow extMainRingId();
}
