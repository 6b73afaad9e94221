package syviza.definition;

/**
 * Object definitions under the names that the ObjectKeys callers use.
 */
public interface ObjectKeys extends MibDefinitions {
}
