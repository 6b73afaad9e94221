package syviza.definition;

/**
 * Object definitions under the names that the AttributeKeys callers use.
 */
public interface AttributeKeys extends MibDefinitions {
}
