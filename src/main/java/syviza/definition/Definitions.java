package syviza.definition;

/**
 * Object definitions under the names that the Definitions callers use.
 */
public interface Definitions extends MibDefinitions {
}
