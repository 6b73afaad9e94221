package portal.publishers;

/**
 * One column of a table, bound to the table: its cells are read and written by row index.
 */
public final class BracketedElement
    extends ColumnDecorator{

    public BracketedElement(
        final Checkable column,
        final Table table){
        super(column, table);
    }

    public final Object get(
        final int row){
        return this.getSource().getValue(row, this.getColumn());
    }

    public final Object getValue(
        final int row){
        return get(row);
    }

    public final Object valueAt(
        final int row){
        return get(row);
    }

    public final Object getAt(
        final int row){
        return get(row);
    }

    public final Object getValueAt(
        final int row){
        return get(row);
    }

    public final boolean set(
        final int row,
        final Object value){
        return this.getSource().setValue(row, this.getColumn(), value);
    }

    public final boolean setValue(
        final int row,
        final Object value){
        return set(row, value);
    }

    public final boolean setValueAt(
        final int row,
        final Object value){
        return set(row, value);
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
