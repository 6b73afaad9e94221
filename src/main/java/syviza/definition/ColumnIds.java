package syviza.definition;

/**
 * Object definitions under the names that the ColumnIds callers use.
 */
public interface ColumnIds extends MibDefinitions {
}
