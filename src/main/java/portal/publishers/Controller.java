package portal.publishers;

/**
 * A table whose rows are added and removed through it, up to a capacity.
 */
public interface Controller extends Table {
    public void addRow(RowValues row);

    public void addDefaultRow();

    public void removeRow(int row);

    public int capacity();
}
