package syviza.definition;

/**
 * Object definitions under the names that the Columns callers use.
 */
public interface Columns extends MibDefinitions {
}
