package portal.publishers;

/**
 * Maps the rows of a table through an instantiator: the mapped table has the source columns and
 * one more, MAPPED, holding the object that the instantiator builds from each row; a value written
 * to MAPPED goes back into the row through the instantiator.
 */
public final class TableMapping {
    /** The column of each row's mapped object. */
    public static final Checkable MAPPED = new NamedColumn(false);

    private TableMapping() {
    }

    public static Table map(Table table, Instantiator rule) {
        OverlayTable mapped = new OverlayTable(table);
        mapped.putCellRule(MAPPED, rule);
        return mapped;
    }
}
