package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * LACP trunk status table, keyed by instance, holding actor and partner system identity and the
 * partner key.
 */
public interface Tables$CeStatusTrunkLacp extends TableColumns, ExtendedRows {
	BracketedElement instance();
	BracketedElement actorSystemId();
	BracketedElement partnerSystemPriority();
	BracketedElement partnerSystemId();
	BracketedElement partnerOperKey();
}
