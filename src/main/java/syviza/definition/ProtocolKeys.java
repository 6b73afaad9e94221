package syviza.definition;

/**
 * Object definitions under the names that the ProtocolKeys callers use.
 */
public interface ProtocolKeys extends MibDefinitions {
}
