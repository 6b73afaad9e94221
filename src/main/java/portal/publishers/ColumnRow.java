package portal.publishers;

/**
 * One column of a table, read and written by row index through the decorated source.
 */
public final class ColumnRow
    extends ColumnDecorator{

    public ColumnRow(
        final Checkable column,
        final Table table){
        super(column, table);
    }

    public final Object getCell(
        final int i){
        return this.getSource().
                getValue(
                    i, 
                    this.getColumn());
    }

    public final boolean setCell(
        final int i,
        final Object value){
        return this.getSource().
                setValue(
                    i, 
                    this.getColumn(),
                    value);
    }
    
    /**
     * Always true, whatever the wrapped column reports.
     */
    public final boolean isSatisfied(){
        return true;
    }
    
    public final String toString(){
        return "[" + this.getColumn() + "]";
    }
}
