package syviza.definition;

/**
 * Object definitions under the names that the ProtocolDefinitions callers use.
 */
public interface ProtocolDefinitions extends MibDefinitions {
}
