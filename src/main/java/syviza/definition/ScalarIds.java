package syviza.definition;

/**
 * Object definitions under the names that the ScalarIds callers use.
 */
public interface ScalarIds extends MibDefinitions {
}
