package portal.publishers;

/**
 * A table whose rows can be added and removed.
 */
public interface ChoosableTable extends Table {

    public void addRowFrom(RowValues row);
    public void addRow();
    public void removeRow(int i);

    // could be zero
    public int columnCount();
}
