package portal.publishers;

/**
 * A table over the rows of a row model: the rows are rebuilt whenever one of the model's items
 * changes.
 */
public final class RowModelAdapter extends CombinedTable {

    public RowModelAdapter(TableDefinition rows) {
        super(rows);
    }
}
