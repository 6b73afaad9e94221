/*
 * Views one column of a Table as a sequence addressed by row index, so every read and write goes
 * to the source table at row i of the wrapped column. The many get and set methods are aliases of
 * getCell and setCell, so any change to that behaviour belongs in those two.
 */
package portal.publishers;

public final class ColumnRow
    extends ColumnDecorator{

    public ColumnRow(
        final Checkable column,
        final Table table){
        super(column, table);
    }

    public final Object getCell(
        final int i){
        // There is no range check here; the index is passed unchanged to the source table.
        return this.getSource().
                getValue(
                    i, 
                    this.getColumn());
    }

    public final boolean setCell(
        final int i,
        final Object value){
        // Returns the source table's own result for the write.
        return this.getSource().
                setValue(
                    i, 
                    this.getColumn(),
                    value);
    }
    
    public final boolean isSatisfied(){
        // Always true, whatever the column.
        return true;
    }
    
    public final String toString(){
        // Shows the column inside brackets; for example, a column printing as price yields
        // [price].
        return "[" + this.getColumn() + "]";
    }

    /**
     * The cell of the given row, under the names the callers use.
     */
    public final Object get(
        final int i){
        return getCell(i);
    }

    public final Object getValue(
        final int i){
        return getCell(i);
    }

    public final Object valueAt(
        final int i){
        return getCell(i);
    }

    public final Object getAt(
        final int i){
        return getCell(i);
    }

    public final Object getValueAt(
        final int i){
        return getCell(i);
    }

    /**
     * All three setters forward to setCell, so they report the same result as the source table's
     * setValue.
     */
    public final boolean set(
        final int i,
        final Object value){
        return setCell(i, value);
    }

    public final boolean setValue(
        final int i,
        final Object value){
        return setCell(i, value);
    }

    public final boolean setValueAt(
        final int i,
        final Object value){
        return setCell(i, value);
    }
}
