package syviza.definition;

/**
 * Object definitions under the names that the ProtocolAttributes callers use.
 */
public interface ProtocolAttributes extends MibDefinitions {
}
