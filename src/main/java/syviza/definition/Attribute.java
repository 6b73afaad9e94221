package syviza.definition;

/**
 * Object definitions under the names that the Attribute callers use.
 */
public interface Attribute extends MibDefinitions {
}
