package syviza.definition;

/**
 * Object definitions under the names that the MegIdentifiers callers use.
 */
public interface MegIdentifiers extends MibDefinitions {
}
