package portal.publishers;

/**
 * An editable table over the rows of a table definition, as a CombinedTable.
 */
public final class SourceTable extends CombinedTable {
    public SourceTable(TableDefinition definition) {
        super(definition);
    }
}
