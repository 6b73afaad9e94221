package syviza.definition;

/**
 * Object definitions under the names that the FrctlMib callers use.
 */
public interface FrctlMib extends MibDefinitions {
}
