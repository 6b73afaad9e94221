package portal.publishers;

/**
 * One data column of a column group, bound to its table: its cells are read and written by row
 * index.
 */
public class DataColumn
    extends ColumnDecorator{

    public DataColumn(
        final Checkable column,
        final Table table){
        super(column, table);
    }

    public final Object valueAt(
        final int row){
        return this.getSource().getValue(row, this.getColumn());
    }

    public final boolean setValueAt(
        final int row,
        final Object value){
        return this.getSource().setValue(row, this.getColumn(), value);
    }

    /**
     * Satisfied when the column it binds is.
     */
    public final boolean isSatisfied(){
        return this.getColumn().isSatisfied();
    }

    public final String toString(){
        return "[" + this.getColumn() + "]";
    }
}
