package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * ECFM MIP table; every member is a bracketed element, so none is a column row.
 */
public interface Tables$CeEcfmMips extends TableColumns, ExtendedRows {
	BracketedElement instance();
	BracketedElement ifindex();
	BracketedElement mdLevel();
	BracketedElement vid();
	BracketedElement active();
}
