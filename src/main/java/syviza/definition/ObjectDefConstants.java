package syviza.definition;

/**
 * Object definitions under the names that the ObjectDefConstants callers use.
 */
public interface ObjectDefConstants extends MibDefinitions {
}
