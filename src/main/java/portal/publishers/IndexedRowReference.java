package portal.publishers;

/**
 * The row of a table at an index, as an IndexedTable.
 */
public final class IndexedRowReference extends IndexedTable implements RowReference {
    public IndexedRowReference(Table table, int index) {
        super(table, index);
    }
}
