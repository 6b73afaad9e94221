package syviza.definition;

/**
 * Object definitions under the names that the MibKeys callers use.
 */
public interface MibKeys extends MibDefinitions {
}
