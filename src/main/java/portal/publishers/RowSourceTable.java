package portal.publishers;

/**
 * An editable table over the rows of a table definition, as a CombinedTable.
 */
public final class RowSourceTable extends CombinedTable {
    public RowSourceTable(TableDefinition definition) {
        super(definition);
    }
}
