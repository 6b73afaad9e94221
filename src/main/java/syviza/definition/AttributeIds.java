package syviza.definition;

/**
 * Object definitions under the names that the AttributeIds callers use.
 */
public interface AttributeIds extends MibDefinitions {
}
