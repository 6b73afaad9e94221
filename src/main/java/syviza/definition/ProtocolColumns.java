package syviza.definition;

/**
 * Object definitions under the names that the ProtocolColumns callers use.
 */
public interface ProtocolColumns extends MibDefinitions {
}
