package portal.publishers;

/**
 * One state column of a column group, bound to its table: the per-row state cells, read and
 * written by row index as a DataColumn.
 */
public final class StateColumn extends DataColumn {
    public StateColumn(final Checkable column, final Table table) {
        super(column, table);
    }
}
