package syviza.definition;

/**
 * Object definitions under the names that the ParameterIds callers use.
 */
public interface ParameterIds extends MibDefinitions {
}
