package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * MEP status table; the first three members after the instance are column rows, and the rest are
 * bracketed elements.
 */
public interface Tables$Dot1AGCfmMaintEndPointStatus extends TableColumns,
		ExtendedRows {
	BracketedElement instance();
	ColumnRow  xconnRMepid();
	ColumnRow  errorRMepid();
	ColumnRow mepDefectRdiCcm();
	BracketedElement macAddress();
	BracketedElement defects();
	BracketedElement lbrIn();
	BracketedElement lbrInOutOfOrder();
	BracketedElement lbrBadMsdu();
	BracketedElement lbrOut();
	BracketedElement conditions();
}
