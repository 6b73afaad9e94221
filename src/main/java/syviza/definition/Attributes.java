package syviza.definition;

/**
 * Object definitions under the names that the Attributes callers use.
 */
public interface Attributes extends MibDefinitions {
}
