package syviza.definition;

/**
 * The object definitions that the radio session and panels read, under the names they use.
 */
public interface ObjectDefinitions extends MibDefinitions {
}
