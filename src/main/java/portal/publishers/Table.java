package portal.publishers;

/**
 * Row-indexed table of values keyed by column, with state reporting.
 */
public interface Table
        extends Stateful {
    /**
     * Shared key for the per-row instance identifier column.
     */
    public static final Checkable INSTANCE_COLUMN = new NamedColumn("instance", false);

    public Object getValue(int row, Checkable column);

    public boolean setValue(int row, Checkable column, Object value);

    public Checkable[] getColumns();

    public int size2();
}
