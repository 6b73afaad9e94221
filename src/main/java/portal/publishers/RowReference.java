package portal.publishers;

/**
 * One row of a table, picked out for reading and writing its cells by column.
 */
public interface RowReference extends MutableTable {
}
