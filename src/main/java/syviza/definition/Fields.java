package syviza.definition;

/**
 * Object definitions under the names that the Fields callers use.
 */
public interface Fields extends MibDefinitions {
}
