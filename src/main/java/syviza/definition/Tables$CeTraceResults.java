package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * Trace results table of bracketed elements, keyed by instance; each row holds TTL, forwarding
 * flags and chassis details.
 */
public interface Tables$CeTraceResults extends TableColumns, ExtendedRows {
	BracketedElement instance();
	BracketedElement ttl();
	BracketedElement forwarded();
	BracketedElement terminalMep();
	BracketedElement lastEgressIdentifier();
	BracketedElement nextEgressIdentifier();
	BracketedElement relay();
	BracketedElement chassisIdSubtype();
	BracketedElement chassisId();
	BracketedElement manAddressDomain();
	BracketedElement manAddress();
	/**
	 * Ingress and egress each carry an identifier, a MAC address, a port id subtype and a port id,
	 * in the same order.
	 */
	BracketedElement ingress();
	BracketedElement ingressMac();
	BracketedElement ingressPortIdSubtype();
	BracketedElement ingressPortId();
	BracketedElement egress();
	BracketedElement egressMac();
	BracketedElement egressPortIdSubtype();
	BracketedElement egressPortId();
}
