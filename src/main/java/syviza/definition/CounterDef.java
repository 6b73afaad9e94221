package syviza.definition;

/**
 * Object definitions under the names that the CounterDef callers use.
 */
public interface CounterDef extends MibDefinitions {
}
