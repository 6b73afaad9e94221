package syviza.definition;

/**
 * Object definitions under the names that the ProtocolFields callers use.
 */
public interface ProtocolFields extends MibDefinitions {
}
