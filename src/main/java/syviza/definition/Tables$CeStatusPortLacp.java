package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * LACP port status table of bracketed elements, keyed by instance, showing actor and partner
 * operational state and identifiers.
 */
public interface Tables$CeStatusPortLacp extends TableColumns, ExtendedRows {

	BracketedElement instance();
	BracketedElement bundleState();
	BracketedElement actorOperState();
	BracketedElement partnerOperState();
	BracketedElement actorPort();
	BracketedElement partnerOperPort();
	BracketedElement actorSystemId();
	BracketedElement partnerOperSystemId();
	BracketedElement partnerOperSystemPriority();
	BracketedElement partnerOperKey();
	BracketedElement partnerOperPortPriority();
}
