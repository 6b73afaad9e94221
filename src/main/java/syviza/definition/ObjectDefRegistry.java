package syviza.definition;

/**
 * Object definitions under the names that the ObjectDefRegistry callers use.
 */
public interface ObjectDefRegistry extends MibDefinitions {
}
