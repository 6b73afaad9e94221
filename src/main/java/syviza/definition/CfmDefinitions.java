package syviza.definition;

/**
 * Object definitions under the names that the CfmDefinitions callers use.
 */
public interface CfmDefinitions extends MibDefinitions {
}
