package syviza.definition;

/**
 * Object definitions under the names that the ObjectDefs callers use.
 */
public interface ObjectDefs extends MibDefinitions {
}
